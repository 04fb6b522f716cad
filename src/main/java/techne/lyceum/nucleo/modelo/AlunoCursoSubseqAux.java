package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Entidade AlunoCursoSubseqAux do módulo Núcleo.
 */
@Entity
@Table(name = "LY_ALUNO_CURSO_SUBSEQ_AUX")
public class AlunoCursoSubseqAux implements Serializable {

	/** Serial version UID. */
	private static final long serialVersionUID = 1L;

	/** Id da classe. */
	private AlunoCursoSubseqAuxId id;

	/** Nome completo. */
	private String nomeCompl;

	/** Usuário. */
	private String usuario;

	/** Máquina do usuário. */
	private String maquinaUser;
	
	/** Série. */
	private Short serie;

	/**
	 * Construtor.
	 */
	public AlunoCursoSubseqAux() {
	
	}

	/**
	 * Construtor.
	 * 
	 * @param id Id do registro.
	 * @param nomeCompl Nome completo.
	 * @param usuario Usuário.
	 * @param maquinaUser Máquina do usuário.
	 */
	public AlunoCursoSubseqAux(AlunoCursoSubseqAuxId id, String nomeCompl,
	        String usuario, String maquinaUser) {
		// serie stays null here. NOME_COMPL, USUARIO and MAQUINA_USER are required, so none of
		// them may be null on insert.
		this.id = id;
		this.nomeCompl = nomeCompl;
		this.usuario = usuario;
		this.maquinaUser = maquinaUser;
	}

	/**
	 * Construtor.
	 * 
	 * @param id Id do registro.
	 * @param nomeCompl O nome completo.
	 * @param usuario O usuário.
	 * @param maquinaUser A máquina do usuário.
	 * @param serie A série.
	 */
	public AlunoCursoSubseqAux(AlunoCursoSubseqAuxId id, String nomeCompl,
	        String usuario, String maquinaUser, Short serie) {
		// This constructor also sets SERIE, the only optional column.
		this.id = id;
		this.nomeCompl = nomeCompl;
		this.usuario = usuario;
		this.maquinaUser = maquinaUser;
		this.serie = serie;
	}
	
	/**
	 * Obtém o id.
	 * 
	 * @return O id.
	 */
	@EmbeddedId
	@AttributeOverrides( {
	        // The key has four parts: aluno, curso, turno and curriculo. They are plain string
	        // columns with no mapped associations, so Hibernate loads no Aluno or Curriculo for
	        // this row. The override names must match the property names of AlunoCursoSubseqAuxId.
	        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
	        @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
	        @AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
	        @AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)) })
	public AlunoCursoSubseqAuxId getId() {
		return this.id;
	}

	/**
	 * Atualiza o id.
	 * 
	 * @param id O id atualizado.
	 */
	public void setId(AlunoCursoSubseqAuxId id) {
		this.id = id;
	}

	/**
	 * Obtém o nome completo.
	 * 
	 * @return O nome completo.
	 */
	@Column(name = "NOME_COMPL", nullable = false, length = 100)
	public String getNomeCompl() {
		// NOME_COMPL is required and declared 100 characters long.
		return this.nomeCompl;
	}

	/**
	 * Atualiza o nome completo.
	 * 
	 * @param nomeCompl O nome completo atualizado.
	 */
	public void setNomeCompl(String nomeCompl) {
		this.nomeCompl = nomeCompl;
	}

	/**
	 * Obtém o usuário.
	 * 
	 * @return O usuário.
	 */
	@Column(name = "USUARIO", nullable = false, length = 15)
	public String getUsuario() {
		// USUARIO is required and declared 15 characters long.
		return this.usuario;
	}

	/**
	 * Atualiza o usuário.
	 * 
	 * @param usuario O usuário atualizado.
	 */
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	/**
	 * Obtém a máquina do usuário.
	 * 
	 * @return A máquina do usuário.
	 */
	@Column(name = "MAQUINA_USER", nullable = false, length = 30)
	public String getMaquinaUser() {
		// MAQUINA_USER is required and declared 30 characters long.
		return this.maquinaUser;
	}

	/**
	 * Atualiza a máquina do usuário.
	 * 
	 * @param maquinaUser A máquina do usuário atualizada.
	 */
	public void setMaquinaUser(String maquinaUser) {
		this.maquinaUser = maquinaUser;
	}
	
	/**
	 * Obtém o valor da série.
	 * 
	 * @return O valor da série.
	 */
	@Column(name = "SERIE", precision = 3, scale = 0)
	public Short getSerie() {
		// SERIE is nullable, with three digits of precision, which fits in a Short.
		return this.serie;
	}

	/**
	 * Atualiza o valor da série.
	 * 
	 * @param serie O valor da série atualizada.
	 */
	public void setSerie(Short serie) {
		this.serie = serie;
	}
}
