/*
 * Remote contract: takes one MessageData and returns a String reply.
 */
package com.dorbebex.ah_door.job;

import com.dorbebex.ah_door.data.MessageData;

public interface CallDosp {

	String receiveInfo(MessageData messageData);
}
