/*
 * Maps LY_LOG_CONEXOES, one row per session number. Each row links to a required Aluno and stores
 * a required login timestamp and an optional logout timestamp. The session number is the plain
 * primary key with no generator, so the caller assigns it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_LOG_CONEXOES")
public class LogConexoes implements Serializable {

	private static final long serialVersionUID = 1L;

	private long sessao;
	private Aluno aluno;
	private Date dtLogin;
	private Date dtLogout;

	public LogConexoes() {
	}

	/**
	 * Leaves dtLogout null, which the nullable DT_LOGOUT column accepts. The four-argument
	 * constructor below sets it.
	 */
	public LogConexoes(long sessao, Aluno aluno, Date dtLogin) {
		this.sessao = sessao;
		this.aluno = aluno;
		this.dtLogin = dtLogin;
	}

	public LogConexoes(long sessao, Aluno aluno, Date dtLogin, Date dtLogout) {
		this.sessao = sessao;
		this.aluno = aluno;
		this.dtLogin = dtLogin;
		this.dtLogout = dtLogout;
	}

	/**
	 * No value generator is declared, so a unique sessao must be set before persisting. Otherwise
	 * the primitive default 0 is used as the key.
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
	 * Unlike the read-only links in the key-based entities, this join is writable, so the ALUNO
	 * column is filled from this object's key and it must not be null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * TIMESTAMP keeps both date and time of day. The same applies to DT_LOGOUT.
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
