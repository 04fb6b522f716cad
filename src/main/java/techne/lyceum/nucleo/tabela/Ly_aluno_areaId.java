package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Java Bean para Chave Primária Composta da Entidade tabela {@link Ly_aluno_area}.
 */
@Embeddable
public class Ly_aluno_areaId implements Serializable {

	/** Auto ID versão. */
	private static final long serialVersionUID = 1L;
	/** A chave primária é uma composição dos itens abaixo:*/
	private String aluno;
	private String curso;
	private String turno;
	private String curriculo;
	private String area_concentracao;
 
	
	/**  Construtores ———————————————————————————————————————————————————————————————————————————–*/ 
	public Ly_aluno_areaId(String aluno, String curso, String turno, String curriculo, String area_concentracao ) {
		// Arguments come in the order aluno, curso, turno, curriculo, area_concentracao. They are
		// all Strings, so a swapped pair still compiles.
		this.aluno = aluno;
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.area_concentracao = area_concentracao;
	}
	/**
	 * Create a new Ly_aluno_areaId. 
	 * Constructs: Ly_aluno_areaId
	 * Inherits:   Object
	 */
	public Ly_aluno_areaId() {
	    // JPA needs this no-argument constructor to create the key before filling it through the
	    // setters.
	    super();
	}
	/**  Propriedaes ——————————————————————————————————————————————————————————————————————————– */
	/** 
	 * Retorna aluno.
	 * @return aluno
	 */
	@Column(name = "ALUNO", nullable = false, length = 20 )
	@NotNull
	@Size( max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		// Each key part is mapped NOT NULL with a 20-character limit, the same rules as on the
		// entity's getters.
		return aluno;
	}
	/** 
	 * Altera aluno.
	 * @param aluno to set
	 */
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}
	/** 
	 * Retorna curso.
	 * @return curso
	 */
	@Column(name = "CURSO", nullable = false, length = 20 )
	@NotNull
	@Size( max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}
	/** 
	 * Altera curso.
	 * @param curso to set
	 */
	public void setCurso(String curso) {
		this.curso = curso;
	}
	/** 
	 * Retorna turno.
	 * @return turno
	 */
	@Column(name = "TURNO", nullable = false, length = 20 )
	@NotNull
	@Size( max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return turno;
	}
	/** 
	 * Altera turno.
	 * @param turno to set
	 */
	public void setTurno(String turno) {
		this.turno = turno;
	}
	/** 
	 * Retorna curriculo.
	 * @return curriculo
	 */
	@Column(name = "CURRICULO", nullable = false, length = 20 )
	@NotNull
	@Size( max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return curriculo;
	}
	/** 
	 * Altera curriculo.
	 * @param curriculo to set
	 */
	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}
	/** 
	 * Retorna area_concentracao.
	 * @return area_concentracao
	 */
	@Column(name = "AREA_CONCENTRACAO", nullable = false, length = 20 )
	@NotNull
	@Size( max = 20, message = "deve ter no máximo {max} caracteres")
	public String getArea_concentracao() {
		return area_concentracao;
	}
	/** 
	 * Altera area_concentracao.
	 * @param area_concentracao to set
	 */
	public void setArea_concentracao(String area_concentracao) {
		this.area_concentracao = area_concentracao;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Ly_aluno_areaId)) {
			return false;
		}
		Ly_aluno_areaId other = (Ly_aluno_areaId) obj;
		return iguais(aluno, other.aluno) && iguais(curso, other.curso) && iguais(turno, other.turno)
				&& iguais(curriculo, other.curriculo) && iguais(area_concentracao, other.area_concentracao);
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + (aluno == null ? 0 : aluno.hashCode());
		result = 31 * result + (curso == null ? 0 : curso.hashCode());
		result = 31 * result + (turno == null ? 0 : turno.hashCode());
		result = 31 * result + (curriculo == null ? 0 : curriculo.hashCode());
		result = 31 * result + (area_concentracao == null ? 0 : area_concentracao.hashCode());
		return result;
	}

	private static boolean iguais(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
