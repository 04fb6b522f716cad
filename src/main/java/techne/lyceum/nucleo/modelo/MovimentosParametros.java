/*
 * Single-table settings record for LY_MOVIMENTOS_PARAMETROS, keyed by a small numeric CHAVE. It
 * holds an execution mode, a movement file path and a log file path, a file format, an overwrite
 * flag and optional start and end timestamps, user and password. It has no relationships to other
 * entities. The six-argument constructor fills exactly the non-null columns, and the ten-argument
 * one also sets the optional ones.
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
@Table(name = "LY_MOVIMENTOS_PARAMETROS")
public class MovimentosParametros implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Column precision 3 allows keys up to 999, which fits in a short.
	 */
	private short chave;
	private String execucao;
	private String arqMovimento;
	private String arqMovimentoLog;
	private String formatoArq;
	private char sobrescrever;
	/**
	 * Both dates are optional and may stay null. The setters keep the caller's Date object, so
	 * mutating it later also changes this entity's value.
	 */
	private Date dtInicio;
	private Date dtFim;
	private String usuario;
	private String senha;

	public MovimentosParametros() {
	}

	public MovimentosParametros(short chave, String execucao,
			String arqMovimento, String arqMovimentoLog, String formatoArq,
			char sobrescrever) {
		this.chave = chave;
		this.execucao = execucao;
		this.arqMovimento = arqMovimento;
		this.arqMovimentoLog = arqMovimentoLog;
		this.formatoArq = formatoArq;
		this.sobrescrever = sobrescrever;
	}

	public MovimentosParametros(short chave, String execucao,
			String arqMovimento, String arqMovimentoLog, String formatoArq,
			char sobrescrever, Date dtInicio, Date dtFim, String usuario,
			String senha) {
		this.chave = chave;
		this.execucao = execucao;
		this.arqMovimento = arqMovimento;
		this.arqMovimentoLog = arqMovimentoLog;
		this.formatoArq = formatoArq;
		this.sobrescrever = sobrescrever;
		this.dtInicio = dtInicio;
		this.dtFim = dtFim;
		this.usuario = usuario;
		this.senha = senha;
	}

	/**
	 * Assigned by the caller: no generation strategy is declared, so the key must be set before
	 * persisting.
	 */
	@Id
	@Column(name = "CHAVE", unique = true, nullable = false, precision = 3, scale = 0)
	public short getChave() {
		return this.chave;
	}

	public void setChave(short chave) {
		this.chave = chave;
	}

	@Column(name = "EXECUCAO", nullable = false, length = 15)
	public String getExecucao() {
		return this.execucao;
	}

	public void setExecucao(String execucao) {
		this.execucao = execucao;
	}

	@Column(name = "ARQ_MOVIMENTO", nullable = false, length = 100)
	public String getArqMovimento() {
		return this.arqMovimento;
	}

	public void setArqMovimento(String arqMovimento) {
		this.arqMovimento = arqMovimento;
	}

	@Column(name = "ARQ_MOVIMENTO_LOG", nullable = false, length = 100)
	public String getArqMovimentoLog() {
		return this.arqMovimentoLog;
	}

	public void setArqMovimentoLog(String arqMovimentoLog) {
		this.arqMovimentoLog = arqMovimentoLog;
	}

	@Column(name = "FORMATO_ARQ", nullable = false, length = 15)
	public String getFormatoArq() {
		return this.formatoArq;
	}

	public void setFormatoArq(String formatoArq) {
		this.formatoArq = formatoArq;
	}

	@Column(name = "SOBRESCREVER", nullable = false, length = 1)
	public char getSobrescrever() {
		return this.sobrescrever;
	}

	public void setSobrescrever(char sobrescrever) {
		this.sobrescrever = sobrescrever;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INICIO", length = 23)
	public Date getDtInicio() {
		return this.dtInicio;
	}

	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FIM", length = 23)
	public Date getDtFim() {
		return this.dtFim;
	}

	public void setDtFim(Date dtFim) {
		this.dtFim = dtFim;
	}

	@Column(name = "USUARIO", length = 100)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	/**
	 * Stored as given in a column of up to 100 characters; nothing here transforms it.
	 */
	@Column(name = "SENHA", length = 100)
	public String getSenha() {
		return this.senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

}
