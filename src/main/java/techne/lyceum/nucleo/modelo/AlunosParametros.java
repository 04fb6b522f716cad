/*
 * Maps each row of LY_ALUNOS_PARAMETROS to a JPA entity that holds the settings of one academic
 * data extraction: the run type, interface and log file paths, file format, one-character flags,
 * start and end timestamps and database login values. Because @Id is placed on getChave, JPA uses
 * property access, so the provider reads and writes state through the getter and setter pairs, and
 * every mapping annotation must stay on a getter. The class has no logic: callers build it through
 * one of the two constructors or the setters and pass it to the persistence layer.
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

/**
 * Parâmetros para a extração de dados acadêmicos.<br>
 * 
 * Esta classe contém a chave dos parâmetros, o tipo da execução,
 * o caminho do arquivo de interface e do arquivo de log. Inclui ainda a
 * indicação se a tabela deve ser limpa ou não anteriormente à extração, 
 * situações dos ingressos que serão incluídos nas consultas, informações 
 * para acesso ao banco de dados e as datas de início e término da extração.
 */

@Entity
@Table(name = "LY_ALUNOS_PARAMETROS")
public class AlunosParametros implements Serializable {
	
	/**
	 * Fixed serialization version; instances serialized under a different value of this constant
	 * cannot be read back.
	 */
	private static final long serialVersionUID = 1L;

	// --Atributos ------------------------------------------------------------ 
	private short chave;
	private String execucao;
	private String arqInterface;
	private String arqLog;
	private String formatoArq;
	private char limparTabela;
	private char exportarTodos;
	private char insAtivo;
	private char insTransferido;
	private char insEvadido;
	private char insJubilado;
	private char insCancelado;
	private char insConcluido;
	private char insInconcluido;
	
	// --Atributos (datas da extração) ----------------------------------------
	private Date dtInicio; // data e hora de inicio da extração	
	private Date dtFim;    // data e hora de término da extração
	
	// -- Atributos (parâmetros de conexão com o banco de dados) --------------
	private String usuario;
	private String senha;
	
	// --Construtores --------------------------------------------------------
	public AlunosParametros() {}
    /**
     * Sets every column declared nullable=false; dtInicio, dtFim, usuario and senha stay null,
     * which their mappings allow.
     */
    public AlunosParametros(short chave, String execucao, String arqInterface, 
			String arqLog, String formatoArq, char limparTabela, char exportarTodos,
			char insAtivo, char insTransferido, char insEvadido, char insJubilado,
			char insCancelado, char insConcluido, char insInconcluido) {
		this.chave = chave;
		this.execucao = execucao;
		this.arqInterface = arqInterface;
		this.arqLog = arqLog;
		this.formatoArq = formatoArq;
		this.limparTabela = limparTabela;
		this.exportarTodos = exportarTodos;
		this.insAtivo = insAtivo;
		this.insTransferido = insTransferido;
		this.insEvadido = insEvadido;
		this.insJubilado = insJubilado;
		this.insCancelado = insCancelado;
		this.insConcluido = insConcluido;
		this.insInconcluido = insInconcluido;
	}
	/**
	 * Does the same as the constructor above and also sets the two extraction timestamps and the
	 * two connection values.
	 */
	public AlunosParametros(short chave, String execucao, String arqInterface, 
			String arqLog, String formatoArq, char limparTabela, char exportarTodos,
			char insAtivo, char insTransferido, char insEvadido, char insJubilado,
			char insCancelado, char insConcluido, char insInconcluido, Date dtInicio,
			Date dtFim, String usuario, String senha) {
		this.chave = chave;
		this.execucao = execucao;
		this.arqInterface = arqInterface;
		this.arqLog = arqLog;
		this.formatoArq = formatoArq;
		this.limparTabela = limparTabela;
		this.exportarTodos = exportarTodos;
		this.insAtivo = insAtivo;
		this.insTransferido = insTransferido;
		this.insEvadido = insEvadido;
		this.insJubilado = insJubilado;
		this.insCancelado = insCancelado;
		this.insConcluido = insConcluido;
		this.insInconcluido = insInconcluido;
		this.dtInicio = dtInicio;
		this.dtFim = dtFim;
		this.usuario = usuario;
		this.senha = senha;
	}
	
	// -- Getters and Setters --------------------------------------------------
	@Id
	@Column(name="CHAVE", unique=true, nullable=false, precision=3, scale=0)
	public short getChave() {
		// chave is the primary key and has no generator, so the caller must assign it before
		// persisting. Precision 3 allows values up to 999, far below the 32767 that a short can
		// hold.
		return chave;
	}
	public void setChave(short chave) {
		this.chave = chave;
	}
	
	/**
	 * The length attribute only shapes the generated schema; nothing here checks it, so a longer
	 * string reaches the database unchanged.
	 */
	@Column(name="EXECUCAO", nullable=false, length=15)
	public String getExecucao() {
		return execucao;
	}
	public void setExecucao(String execucao) {
		this.execucao = execucao;
	}
	
	/**
	 * Both file path columns, ARQ_INTERFACE and ARQ_LOG, are required and limited to 100
	 * characters in the mapping.
	 */
	@Column(name="ARQ_INTERFACE", nullable=false, length=100)
	public String getArqInterface() {
		return arqInterface;
	}
	public void setArqInterface(String arqInterface) {
		this.arqInterface = arqInterface;
	}
	
	@Column(name="ARQ_LOG", nullable=false, length=100)
	public String getArqLog() {
		return arqLog;
	}
	public void setArqLog(String arqLog) {
		this.arqLog = arqLog;
	}
	
	@Column(name="FORMATO_ARQ", nullable=false, length=15)
	public String getFormatoArq() {
		return formatoArq;
	}
	public void setFormatoArq(String formatoArq) {
		this.formatoArq = formatoArq;
	}
	
	/**
	 * Each one-character flag is stored in a length-1 column; this class does not define which
	 * letters mean yes or no.
	 */
	@Column(name="LIMPAR_TABELA", nullable=false, length=1)
	public char getLimparTabela() {
		return limparTabela;
	}
	public void setLimparTabela(char limparTabela) {
		this.limparTabela = limparTabela;
	}
	
	@Column(name="EXPORTAR_TODOS", nullable=false, length=1)
	public char getExportarTodos() {
		return exportarTodos;
	}
	public void setExportarTodos(char exportarTodos) {
		this.exportarTodos = exportarTodos;
	}
	
	/**
	 * The seven INS_ flags follow the same pattern: one required column for each situation.
	 */
	@Column(name="INS_ATIVO", nullable=false, length=1)
	public char getInsAtivo() {
		return insAtivo;
	}
	public void setInsAtivo(char insAtivo) {
		this.insAtivo = insAtivo;
	}
	
	@Column(name="INS_TRANSFERIDO", nullable=false, length=1)
	public char getInsTransferido() {
		return insTransferido;
	}
	public void setInsTransferido(char insTransferido) {
		this.insTransferido = insTransferido;
	}
	
	@Column(name="INS_EVADIDO", nullable=false, length=1)
	public char getInsEvadido() {
		return insEvadido;
	}
	public void setInsEvadido(char insEvadido) {
		this.insEvadido = insEvadido;
	}
	
	@Column(name="INS_JUBILADO", nullable=false, length=1)
	public char getInsJubilado() {
		return insJubilado;
	}
	public void setInsJubilado(char insJubilado) {
		this.insJubilado = insJubilado;
	}
	
	@Column(name="INS_CANCELADO", nullable=false, length=1)
	public char getInsCancelado() {
		return insCancelado;
	}
	public void setInsCancelado(char insCancelado) {
		this.insCancelado = insCancelado;
	}
	
	@Column(name="INS_CONCLUIDO", nullable=false, length=1)
	public char getInsConcluido() {
		return insConcluido;
	}
	public void setInsConcluido(char insConcluido) {
		this.insConcluido = insConcluido;
	}
	
	@Column(name="INS_INCONCLUIDO", nullable=false, length=1)
	public char getInsInconcluido() {
		return insInconcluido;
	}
	public void setInsInconcluido(char insInconcluido) {
		this.insInconcluido = insInconcluido;
	}

	/**
	 * TIMESTAMP keeps both the date and the time; length 23 is the width of a timestamp written as
	 * yyyy-MM-dd HH:mm:ss.SSS. Unlike the other columns, both dates may be null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DT_INICIO", length=23)
	public Date getDtInicio() {
		return dtInicio;
	}
	public void setDtInicio(Date dtInicio) {
		// The Date reference is stored, not copied, so later changes to the caller's Date object
		// also show up in this entity.
		this.dtInicio = dtInicio;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DT_FIM", length=23)
	public Date getDtFim() {
		return dtFim;
	}
	public void setDtFim(Date dtFim) {
		this.dtFim = dtFim;
	}
	
	/**
	 * Optional column; it is null when the short constructor was used.
	 */
	@Column(name="USUARIO", length=100)
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	
	@Column(name="SENHA", length=100)
	public String getSenha() {
		return senha;
	}
	public void setSenha(String senha) {
		this.senha = senha;
	}
	
}
