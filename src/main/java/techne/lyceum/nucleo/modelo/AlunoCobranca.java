package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Classe alunoCobranca.
 * 
 *
 */
@Entity
@Table(name="LY_ALUNO_COBRANCA")
public class AlunoCobranca implements Serializable {
    
	/** Serial version UID. */
	private static final long serialVersionUID = 1L;
    
	/** Código do aluno. */
	private String codigoAluno;
    
	/** curso do aluno. */
	private Curso curso;
    
	/** aluno. */
	private Aluno aluno;
    
	/** responsável financeiro. */
	private ResponsavelFinanceiro responsavelFinanceiro;
    
	/** unidade do ensino. */
	private UnidadeEnsino unidadeEnsino;
    
	/**
	 * Construtor da classe.
	 */
	public AlunoCobranca() {
		
	}
    
	/**
	 * Contrutor da classe.
	 * @param curso curso
	 * @param aluno aluno
	 * @param unidadeEnsino unidadeEnsino
	 */
	public AlunoCobranca(Curso curso, Aluno aluno, UnidadeEnsino unidadeEnsino) {
		
		// codigoAluno is filled from aluno by the foreign generator on persist.
		// responsavelFinanceiro stays null here, which the nullable RESP column allows.
		this.curso = curso;
		this.aluno = aluno;
		this.unidadeEnsino = unidadeEnsino;
	}
    
	/**
	 * Construtor da classe.
	 * @param curso curso 
	 * @param aluno aluno
	 * @param responsavelFinanceiro responsável financeiro
	 * @param unidadeEnsino unidadeEnsino
	 */
	public AlunoCobranca(Curso curso, Aluno aluno,
			ResponsavelFinanceiro responsavelFinanceiro, UnidadeEnsino unidadeEnsino) {
		
		// This constructor sets the optional responsible party as well. The key still comes from
		// aluno.
		this.curso = curso;
		this.aluno = aluno;
		this.responsavelFinanceiro = responsavelFinanceiro;
		this.unidadeEnsino = unidadeEnsino;
	}
    
	/**
	 * obtém o objeto codigoAluno.
	 * @return String
	 */
	@Id
	@GenericGenerator(name="generator", strategy="foreign", parameters={@Parameter(name="property", value="aluno")})
	@GeneratedValue(generator="generator")
	@Column(name="ALUNO", unique=true, nullable=false, length=20)
	public String getCodigoAluno() {
		// The key is copied from the Aluno's identifier, so each aluno has at most one
		// AlunoCobranca row, and aluno must be set before saving.
		return this.codigoAluno;
	}
    
	/**
	 * define o objeto codigoAluno.
	 * @param aluno String
	 */
	public void setCodigoAluno(String aluno) {
		this.codigoAluno = aluno;
	}
    
	/**
	 * obtém o objeto curso.
	 * @return Curso
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CURSO", nullable=false)
	public Curso getCurso() {
		// CURSO is required, so a null curso cannot be stored.
		return this.curso;
	}
    
	/**
	 * define o objeto curso.
	 * @param categoria Curso
	 */
	public void setCurso(Curso categoria) {
		this.curso = categoria;
	}
    
	/**
	 * obtém o objeto aluno.
	 * @return Aluno
	 */
	@OneToOne(fetch=FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Aluno getAluno() {
		return this.aluno;
	}
    
	/**
	 * define o objeto aluno.
	 * @param aluno Aluno
	 */
	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}
    
	/**
	 * obtém o objeto responsavelFinanceiro.
	 * @return ResponsavelFinanceiro
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="RESP")
	public ResponsavelFinanceiro getResponsavelFinanceiro() {
		// RESP is the only optional association in this entity. A null value means no
		// responsavelFinanceiro is linked.
		return this.responsavelFinanceiro;
	}
    
	/**
	 * define o objeto responsavelFinanceiro.
	 * @param responsavel ResponsavelFinanceiro
	 */
	public void setResponsavelFinanceiro(ResponsavelFinanceiro responsavel) {
		this.responsavelFinanceiro = responsavel;
	}
    
	/**
	 * obtém o objeto unidade de ensino.
	 * @return UnidadeEnsino
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="FACULDADE", nullable=false)
	public UnidadeEnsino getUnidadeEnsino() {
		// The FACULDADE column holds the UnidadeEnsino reference and is required.
		return this.unidadeEnsino;
	}
    
	/**
	 * define o objeto unidade de ensino.
	 * @param unidadeEnsino UnidadeEnsino
	 */
	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

}
