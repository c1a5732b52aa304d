package stubs;

import com.dorbebex.ah_door.data.MessageData;
import com.dorbebex.ah_door.job.CallDosp;

import java.util.ArrayList;
import java.util.List;

/**
 * 替身：DOSP 系统的 Hessian 服务 CallDosp（/dosp/callDosp）。
 * 收下每条 MessageData，回执里写明收到的字段和现在共收了几条。
 */
public class DospStub implements CallDosp {

	private final List<MessageData> received = new ArrayList<MessageData>();

	public synchronized String receiveInfo(MessageData messageData) {
		received.add(messageData);
		return "DOSP receipt: time=" + messageData.getTime() + ", dataFlag=" + messageData.getDataFlag()
				+ ", dospId=" + messageData.getDospId() + ", appId=" + messageData.getAppId()
				+ "; messages held: " + received.size();
	}
}
