/*
 * Maps LY_LOG_CONEXOES_DOL, with the same session, login and logout columns as LogConexoes. In
 * place of an entity link, it holds an optional NUM_FUNC string of up to 50 characters. The
 * session number is an assigned primary key with no generator.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_LOG_CONEXOES_DOL")
public class LogConexoesDol implements Serializable {

	private static final long serialVersionUID = 1L;

	private long sessao;
	private String numFunc;
	private Date dtLogin;
	private Date dtLogout;

	public LogConexoesDol() {
	}

	/**
	 * Leaves numFunc and dtLogout null, both of which map to nullable columns.
	 */
	public LogConexoesDol(long sessao, Date dtLogin) {
		this.sessao = sessao;
		this.dtLogin = dtLogin;
	}

	public LogConexoesDol(long sessao, String numFunc, Date dtLogin, Date dtLogout) {
		this.sessao = sessao;
		this.numFunc = numFunc;
		this.dtLogin = dtLogin;
		this.dtLogout = dtLogout;
	}

	/**
	 * No generator is declared, so the caller supplies a unique value, and the primitive defaults
	 * to 0 when none is set.
	 */
	@Id
	@Column(name = "SESSAO", unique = true, nullable = false, precision = 15, scale = 0)
	public long getSessao() {
		return this.sessao;
	}

	public void setSessao(long sessao) {
		this.sessao = sessao;
	}

	/**
	 * A plain column with no foreign-key mapping, so nothing links this value to another entity.
	 */
	@Column(name = "NUM_FUNC", length = 50)
	public String getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(String numFunc) {
		this.numFunc = numFunc;
	}

	/**
	 * Stored as a full timestamp, and required, unlike DT_LOGOUT below.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_LOGIN", nullable = false, length = 23)
	public Date getDtLogin() {
		return this.dtLogin;
	}

	public void setDtLogin(Date dtLogin) {
		this.dtLogin = dtLogin;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_LOGOUT", length = 23)
	public Date getDtLogout() {
		return this.dtLogout;
	}

	public void setDtLogout(Date dtLogout) {
		this.dtLogout = dtLogout;
	}

}
