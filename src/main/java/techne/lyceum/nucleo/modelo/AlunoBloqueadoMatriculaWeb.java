package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Entidade que representa a tabela LY_ALUNO_BLOQ_MATRWEB.<br/>
 * Tabela utilizada para registrar o bloqueio do aluno para matrícula
 * on-line. Pertence ao módulo Núcleo do sistema Lyceum.
 * 
 */
@Entity
@Table(name = "LY_ALUNO_BLOQ_MATRWEB")
public class AlunoBloqueadoMatriculaWeb implements Serializable {

	 /** Serial version UID. */
    private static final long serialVersionUID = 1L;
    
	/** Código do aluno. */
	private String codigoAluno;
	
	/** Objeto aluno. */
	private Aluno aluno;
	
	/** Motivo do bloqueio da matrícula web. */
	private String motivo;
	
	/**
	 * Construtor.
	 */
	public AlunoBloqueadoMatriculaWeb() {
		
	}
	
	/**
	 * Construtor.
	 * @param aluno O aluno.
	 * @param motivo O motivo do bloqueio da matrícula on-line.
	 */
	public AlunoBloqueadoMatriculaWeb(Aluno aluno, String motivo) {
		// codigoAluno is not set here. The "foreign" generator copies it from the Aluno's
		// identifier when the entity is persisted, so aluno must be non-null before saving.
		this.aluno = aluno;
		this.motivo = motivo;
	}
	
	/**
	 * Retorna o código do aluno.
	 * @return o código do aluno.
	 */
	@Id
	@GenericGenerator(name="generator", strategy="foreign", parameters={@Parameter(name="property", value="aluno")})
    @GeneratedValue(generator="generator")
	@Column(name = "ALUNO", unique = true, nullable = false, length = 20 )
	public String getCodigoAluno() {
		// The identifier is taken from the associated Aluno, so there is at most one matricula web
		// block row per aluno.
		return this.codigoAluno;
	}
	
	/**
	 * Atualiza o código do aluno.
	 * @param codigoAluno O novo código.
	 */
	public void setCodigoAluno(String codigoAluno) {
		this.codigoAluno = codigoAluno;
	}
	
	/**
	 * Retorna o objeto aluno.
	 * @return o objeto aluno.
	 */
	@OneToOne(fetch=FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Aluno getAluno() {
		// The join uses this entity's own primary key, ALUNO, rather than a separate foreign-key
		// column.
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
	 * Retorna o motivo do bloqueio da matrícula web.
	 * @return motivo do bloqueio da matrícula web.
	 */
	@Column(name="MOTIVO", nullable=false, length=2000)
	public String getMotivo() {
		// MOTIVO is required and may hold up to 2000 characters.
		return this.motivo;
	}
	
	/**
	 * Atualiza o motivo do bloqueio para a matrícula on-line
	 * @param motivo O novo motivo que deve estar associado ao
	 * bloqueio à matrícula on-line.
	 */
	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}
	
}
