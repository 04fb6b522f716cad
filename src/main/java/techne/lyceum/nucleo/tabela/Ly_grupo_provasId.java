package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Composite key value for Ly_grupo_provas. The column names and length limits repeat those on the
 * entity and must stay in step with them.
 */
@Embeddable
public class Ly_grupo_provasId implements Serializable { // INÍCIO da classe

	private static final long serialVersionUID = 1L;

	private String disciplina;
	private String prova_oficial;
	private String grupo;

	public Ly_grupo_provasId(String disciplina, String prova_oficial, String grupo) {
		this.disciplina = disciplina;
		this.prova_oficial = prova_oficial;
		this.grupo = grupo;
	}

	/**
	 * No-argument constructor that JPA needs to create the key before filling it. getPK also uses
	 * it and sets the parts through the setters.
	 */
	public Ly_grupo_provasId() {}

	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name="PROVA_OFICIAL", nullable=false, length=10)
	@NotNull
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getProva_oficial() {
		return this.prova_oficial;
	}

	public void setProva_oficial(String prova_oficial) {
		this.prova_oficial = prova_oficial;
	}

	@Column(name="GRUPO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

} // FINAL da classe
