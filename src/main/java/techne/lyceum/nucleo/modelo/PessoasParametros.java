/*
 * Persistence mapping for LY_PESSOAS_PARAMETROS, one row per small numeric key. Each row holds an
 * execution value, two file path columns, a format string and two one-character flags, plus an
 * optional start and end timestamp and optional usuario and senha strings. Values are only held
 * and mapped here; nothing in the class reads or checks them.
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
@Table(name = "LY_PESSOAS_PARAMETROS")
public class PessoasParametros implements Serializable {

	private static final long	serialVersionUID	= 1L;

	/**
	 * Mapped as the primary key with precision 3, so although a short holds up to 32767, the
	 * column is declared for three digits.
	 */
	private short				chave;

	private String				execucao;

	private String				arqInterface;

	private String				arqLog;

	private String				formatoArq;

	private char				limparTabela;

	private char				exportarTodos;

	private Date				dtInicio;

	private Date				dtFim;

	private String				usuario;

	private String				senha;

	public PessoasParametros() {
	}

	/**
	 * Sets exactly the columns declared nullable = false; the two dates and usuario and senha are
	 * left null, which their mappings allow.
	 */
	public PessoasParametros(short chave, String execucao, String arqInterface, String arqLog, String formatoArq,
			char limparTabela, char exportarTodos) {
		this.chave = chave;
		this.execucao = execucao;
		this.arqInterface = arqInterface;
		this.arqLog = arqLog;
		this.formatoArq = formatoArq;
		this.limparTabela = limparTabela;
		this.exportarTodos = exportarTodos;
	}

	/**
	 * Sets every column, including the optional ones.
	 */
	public PessoasParametros(short chave, String execucao, String arqInterface, String arqLog, String formatoArq,
			char limparTabela, char exportarTodos, Date dtInicio, Date dtFim, String usuario, String senha) {
		this.chave = chave;
		this.execucao = execucao;
		this.arqInterface = arqInterface;
		this.arqLog = arqLog;
		this.formatoArq = formatoArq;
		this.limparTabela = limparTabela;
		this.exportarTodos = exportarTodos;
		this.dtInicio = dtInicio;
		this.dtFim = dtFim;
		this.usuario = usuario;
		this.senha = senha;
	}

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

	/**
	 * The setters accept any value; the not-null rule and the 100-character limit appear only in
	 * the mapping.
	 */
	@Column(name = "ARQ_INTERFACE", nullable = false, length = 100)
	public String getArqInterface() {
		return this.arqInterface;
	}

	public void setArqInterface(String arqInterface) {
		this.arqInterface = arqInterface;
	}

	@Column(name = "ARQ_LOG", nullable = false, length = 100)
	public String getArqLog() {
		return this.arqLog;
	}

	public void setArqLog(String arqLog) {
		this.arqLog = arqLog;
	}

	@Column(name = "FORMATO_ARQ", nullable = false, length = 15)
	public String getFormatoArq() {
		return this.formatoArq;
	}

	public void setFormatoArq(String formatoArq) {
		this.formatoArq = formatoArq;
	}

	@Column(name = "LIMPAR_TABELA", nullable = false, length = 1)
	public char getLimparTabela() {
		return this.limparTabela;
	}

	public void setLimparTabela(char limparTabela) {
		this.limparTabela = limparTabela;
	}

	@Column(name = "EXPORTAR_TODOS", nullable = false, length = 1)
	public char getExportarTodos() {
		return this.exportarTodos;
	}

	public void setExportarTodos(char exportarTodos) {
		this.exportarTodos = exportarTodos;
	}

	/**
	 * DT_INICIO and DT_FIM are optional and are stored with both date and time.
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

	@Column(name = "SENHA", length = 100)
	public String getSenha() {
		return this.senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

}
