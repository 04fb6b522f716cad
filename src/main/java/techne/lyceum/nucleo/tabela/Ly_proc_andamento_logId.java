/*
 * Composite key for Ly_proc_andamento_log, holding id_proc and msgid. Its equals and hashCode are
 * value-based, so two instances with the same pair compare equal and hash alike, as JPA requires
 * of identifier classes.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_proc_andamento_logId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id_proc;
	private Long msgid;

	public Ly_proc_andamento_logId(Long id_proc,Long msgid) {
		this.id_proc = id_proc;
		this.msgid = msgid;
	}

	/**
	 * JPA needs this no-argument constructor to instantiate the key reflectively before filling it
	 * through the setters.
	 */
	public Ly_proc_andamento_logId() {
	}

	@Column(name="ID_PROC", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getId_proc() {
		return id_proc;
	}
	public void setId_proc(Long id_proc) {
		this.id_proc = id_proc;
	}

	@Column(name="MSGID", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getMsgid() {
		return msgid;
	}
	public void setMsgid(Long msgid) {
		this.msgid = msgid;
	}

	/**
	 * Objects.equals treats two null msgids as equal, so unsaved keys with the same id_proc match
	 * each other.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_proc_andamento_logId)) {
			return false;
		}
		Ly_proc_andamento_logId castOther = (Ly_proc_andamento_logId) other;
		return Objects.equals(id_proc, castOther.id_proc)
				&& Objects.equals(msgid, castOther.msgid);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id_proc, msgid);
	}
}
