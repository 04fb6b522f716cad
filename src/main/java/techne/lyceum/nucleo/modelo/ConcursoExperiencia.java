/*
 * Maps a row of LY_CONCURSO_EXPERIENCIA, keyed by the EXPERIENCIA code with a required
 * description, and exposes the ConcursoDocExperiencia rows that reference it. ConcursoDocente
 * keeps a set of the same ConcursoDocExperiencia type, so those rows connect an experience record
 * with a ConcursoDocente.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * <p>● Entidade ConcursoExperiencia</p>
 * <p>● Tabela: LY_CONCURSO_EXPERIENCIA</p>
 */
@Entity
@Table(name = "LY_CONCURSO_EXPERIENCIA")
public class ConcursoExperiencia implements Serializable{

	// Atributos
	private static final long serialVersionUID = 1L; // CodigoPadrao

	private String experiencia;
	  private String descricao;
	  private Set<ConcursoDocExperiencia> concursoDocExperiencias = new HashSet<>(0);

	  public ConcursoExperiencia() {
	  }

	  /**
	   * Fills both required columns and leaves the link set empty.
	   */
	  public ConcursoExperiencia(String experiencia, String descricao) {
	   this.experiencia = experiencia;
	   this.descricao = descricao;
	  }

	  public ConcursoExperiencia(String experiencia, String descricao,
	    Set<ConcursoDocExperiencia> concursoDocExperiencias) {
	   this.experiencia = experiencia;
	   this.descricao = descricao;
	   this.concursoDocExperiencias = concursoDocExperiencias;
	  }

	  /**
	   * The key is a caller-supplied code of at most 20 characters; no generator is declared.
	   */
	  @Id
	  @Column(name = "EXPERIENCIA", unique = true, nullable = false, length = 20)
	  public String getExperiencia() {
	   return this.experiencia;
	  }

	  public void setExperiencia(String experiencia) {
	   this.experiencia = experiencia;
	  }

	  @Column(name = "DESCRICAO", nullable = false, length = 500)
	  public String getDescricao() {
	   return this.descricao;
	  }

	  public void setDescricao(String descricao) {
	   this.descricao = descricao;
	  }

	  /**
	   * Inverse side: the concursoExperiencia property of ConcursoDocExperiencia holds the foreign
	   * key, so only changes made on that side are stored, and this set is loaded on first access.
	   */
	  @OneToMany(fetch = FetchType.LAZY, mappedBy = "concursoExperiencia")
	  public Set<ConcursoDocExperiencia> getConcursoDocExperiencias() {
	   return this.concursoDocExperiencias;
	  }

	  public void setConcursoDocExperiencias(Set<ConcursoDocExperiencia> concursoDocExperiencias) {
	   this.concursoDocExperiencias = concursoDocExperiencias;
	  }

}
