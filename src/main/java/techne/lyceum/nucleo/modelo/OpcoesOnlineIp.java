/*
 * Entity for ly_opcoes_online_ip whose only state is its key: three octet values that together
 * identify a row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity @Table(name = "ly_opcoes_online_ip")
public class OpcoesOnlineIp implements Serializable {

	private static final long serialVersionUID = 1L;
	private OpcoesOnlineIpId id;

	public OpcoesOnlineIp() {
	}

	public OpcoesOnlineIp(OpcoesOnlineIpId id) {
		this.id = id;
	}

	/**
	 * These overrides map the same lowercase column names the key class declares. The override is
	 * the mapping JPA uses, so both places must change together.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "octeto1", column = @Column(name = "octeto1", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "octeto2", column = @Column(name = "octeto2", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "octeto3", column = @Column(name = "octeto3", nullable = false, precision = 3, scale = 0)) })
	public OpcoesOnlineIpId getId() {
		return this.id;
	}

	public void setId(OpcoesOnlineIpId id) {
		this.id = id;
	}

}
