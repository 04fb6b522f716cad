package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Classe do Hibernate usada para persistir o crédito complementar. Possui todos os atributos pertinentes
 * ao crédito complementar, como por exemplo, o número de créditos e a data de lançamento.<br/>
 * A entidade diz respeito ao crédito complementar atribuído ao aluno.<br/>
 * A tabela do crédito complementar do aluno fica associada ao aluno.
 * 
 */
@Entity
@Table(name="LY_ALUNO_CRED_COMP")
public class AlunoCredComp implements Serializable {


	/** Serial version Id. */
	private static final long serialVersionUID = 1L;
	
	/** Id do registro. */
	private AlunoCredCompId id;
	
	/** O aluno associado ao crédito complementar. */
	private Aluno aluno;
	
	/** A data em que o crédito complementar foi atribuído. */
	private Date data;
	
	/** O número de créditos complementares. */
	private BigDecimal creditos;
	
	/** Parâmetro que informa se a rotina de crédito complementar é automática ou não. */
	private char automatico;
	
	/** 
	 * O parâmetro ano do crédito complementar.
	 */
	private Short ano;
	
	/** 
	 * O parâmetro período do crédito complementar.  
	 */
	private Byte periodo;
	
	/** 
	 * O parâmetro disciplina do crédito complementar.  
	 */
	private String disciplina;
	
	/** 
	 * O parâmetro turma do crédito complementar.  
	 */
	private String turma;
	
	/**
	 * Construtor.
	 */
	public AlunoCredComp() {
		
	}
	
	/**
	 * Construtor.
	 * @param id O ID do registro.
	 * @param aluno O próprio aluno.
	 * @param data A data de liberação do crédito ao aluno.
	 * @param creditos A quantidade de créditos.
	 * @param automatico Se a rotina é automática.
	 */
	public AlunoCredComp(AlunoCredCompId id, Aluno aluno, Date data, BigDecimal creditos, char automatico) {
		// id must already carry the aluno code and chave. ano, periodo, disciplina and turma stay
		// null, and their columns accept that.
		this.id = id;
		// The ALUNO column is written only through id.aluno. This reference should name the same
		// aluno, because it is not written on insert or update.
		this.aluno = aluno;
		this.data = data;
		this.creditos = creditos;
		this.automatico = automatico;
	}
	
	/**
	 * Construtor alternativo.
	 * @param id O ID do registro.
	 * @param aluno O aluno.
	 * @param data A data de liberação dos créditos.
	 * @param creditos A quantidade de créditos.
	 * @param automatico Se a rotina será informada como automática ou não.
	 * @param ano O ano do crédito complementar.
	 * @param periodo O período do crédito complementar.
	 * @param disciplina A disciplina do crédito complementar.
	 * @param turma A turma do crédito complementar.
	 */
	public AlunoCredComp(AlunoCredCompId id, Aluno aluno, Date data, BigDecimal creditos, char automatico,
			Short ano, Byte periodo, String disciplina, String turma) {
		// This constructor sets the same key and aluno as the short one, plus the four optional
		// columns.
		this.id = id;
		this.aluno = aluno;
		this.data = data;
		this.creditos = creditos;
		this.automatico = automatico;
		this.ano = ano;
		this.periodo = periodo;
		this.disciplina = disciplina;
		this.turma = turma;
	}


	/**
	 * Retorna o ID para registro.
	 * @return o id, ou AlunoCredCompId.
	 */
	@EmbeddedId
	@AttributeOverrides({@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
		@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0))})
	public AlunoCredCompId getId() {
		// These overrides repeat the column definitions of AlunoCredCompId. Keep both in step when
		// a column changes.
		return this.id;
	}

	/**
	 * Configura o id para o registro, composto pelo código do aluno e pela chave.
	 * @param id O ID completo.
	 */
	public void setId(AlunoCredCompId id) {
		this.id = id;
	}
	
	/**
	 * Retorna o aluno.
	 * @return o aluno.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="ALUNO", nullable=false, insertable=false, updatable=false)
	public Aluno getAluno() {
		// The reference is read-only (insertable and updatable false) because ALUNO is already
		// written by the embedded id. Hibernate rejects two writable mappings of one column.
		// Changing this reference does not move the row to another aluno; only a new id does that.
		return this.aluno;
	}
	
	/**
	 * Atualiza o objeto aluno.
	 * @param aluno O novo aluno.
	 */
	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}
	
	/**
	 * Retorna a data de liberação dos créditos.
	 * @return a data de lançamento.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DATA", nullable=false, length=23)
	public Date getData() {
		// TIMESTAMP keeps the time of day together with the date.
		return this.data;
	}
	
	/**
	 * Atualiza a data de lançamento do crédito complementar do aluno.
	 * @param data A data de lançamento.
	 */
	public void setData(Date data) {
		this.data = data;
	}
	
	/**
	 * Retorna a quantidade de créditos complementares.
	 * @return a quantidade de créditos.
	 */
	@Column(name="CREDITOS", nullable=false, precision=10)
	public BigDecimal getCreditos() {
		return this.creditos;
	}
	
	/**
	 * Configura a quantidade de créditos complementares lançados.
	 * @param creditos A quantidade de créditos complementares lançados.
	 */
	public void setCreditos(BigDecimal creditos) {
		this.creditos = creditos;
	}
	
	/**
	 * Retorna o parâmetro se a rotina é automática ou não.
	 * @return o parâmetro que informa se a rotina é automática.
	 */
	@Column(name="AUTOMATICO", nullable=false, length=1)
	public char getAutomatico() {
		return automatico;
	}
	
	/**
	 * Altera o parâmetro que informa se a rotina é automática ou não.
	 * @param automatico O parâmetro que informa se a rotina é automática.
	 */
	public void setAutomatico(char automatico) {
		this.automatico = automatico;
	}
	
	/**
	 * Retorna o parâmetro ano referente aos créditos complementares que foram atribuídos ao aluno.
	 * @return O parâmetro ano do crédito complementar.
	 */
	@Column(name="ANO", precision = 4, scale = 0)
	public Short getAno() {
		// ano, periodo, disciplina and turma use wrapper or String types, so null maps to a null
		// column. A four-digit ano fits in a Short.
		return this.ano;
	}
	
	/**
	 * Define o parâmetro ano referente aos créditos complementares que foram atribuídos ao aluno.
	 * @param ano O parâmetro ano do crédito complementar.
	 */
	public void setAno(Short ano) {
		this.ano = ano;
	}
	
	/**
	 * Retorna o parâmetro período referente aos créditos complementares que foram atribuídos ao aluno.
	 * @return O parâmetro período do crédito complementar.
	 */
	@Column(name="PERIODO", precision = 2, scale = 0)
	public Byte getPeriodo() {
		// A two-digit period, up to 99, fits in Byte, whose maximum is 127.
		return this.periodo;
	}
	
	/**
	 * Define o parâmetro período referente aos créditos complementares que foram atribuídos ao aluno.
	 * @param periodo O parâmetro período do crédito complementar.
	 */
	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}
	
	/**
	 * Retorna o parâmetro disciplina referente aos créditos complementares que foram atribuídos ao aluno.
	 * @return O parâmetro disciplina do crédito complementar.
	 */
	@Column(name="DISCIPLINA", length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}
	
	/**
	 * Define o parâmetro disciplina referente aos créditos complementares que foram atribuídos ao aluno.
	 * @param disciplina O parâmetro disciplina do crédito complementar.
	 */
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}
	
	/**
	 * Retorna o parâmetro turma referente aos créditos complementares que foram atribuídos ao aluno.
	 * @return O parâmetro turma do crédito complementar.
	 */
	@Column(name="TURMA", length = 20)
	public String getTurma() {
		return this.turma;
	}
	
	/**
	 * Define o parâmetro turma referente aos créditos complementares que foram atribuídos ao aluno.
	 * @param turma O parâmetro turma do crédito complementar.
	 */
	public void setTurma(String turma) {
		this.turma = turma;
	}

}
