/*
 * Holds the four-part composite key of the LY_PROVA_CONCURSO mapping. Ly_prova_concurso names it
 * through @IdClass and builds one in getPK by copying its area, concurso, provavest and etapa
 * getters. Equality and hashing use all four fields null-safely, so keys built from the same
 * values match as map or set keys. The no-argument constructor leaves every field null until the
 * setters fill them in.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave primaria composta para a tabela LY_PROVA_CONCURSO
 */
@Embeddable
public class Ly_prova_concursoId implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String area;
	
	private String concurso;
	
	private String provavest;

	private String etapa;

	/**
	 * Construtor da chave composta. 
	 */
	public Ly_prova_concursoId( String area, String concurso, String provavest, String etapa ) {
	
		this.area = area;
		
		this.concurso = concurso;
		
		this.provavest = provavest;
		
		this.etapa = etapa;
	
	}

	/**
	 * Construtor da chave composta.
	 */
	public Ly_prova_concursoId() {
	}

	/**
	 * Recupera o atributo: AREA
	 */
	@Column(name="AREA", length=20, nullable=false )
	@NotNull
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getArea() {
		return area;
	}

	/**
	 * Modifica o atributo: AREA
	 */
	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * Recupera o atributo: CONCURSO
	 */
	@Column(name="CONCURSO", length=20, nullable=false )
	@NotNull
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getConcurso() {
		return concurso;
	}

	/**
	 * Modifica o atributo: CONCURSO
	 */
	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	/**
	 * Recupera o atributo: PROVAVEST
	 */
	@Column(name="PROVAVEST", length=20, nullable=false )
	@NotNull
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getProvavest() {
		return provavest;
	}

	/**
	 * Modifica o atributo: PROVAVEST
	 */
	public void setProvavest(String provavest) {
		this.provavest = provavest;
	}

	/**
	 * Recupera o atributo: ETAPA
	 */
	@Column(name="ETAPA", length=20, nullable=false )
	@NotNull
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getEtapa() {
		return etapa;
	}

	/**
	 * Modifica o atributo: ETAPA
	 */
	public void setEtapa(String etapa) {
		this.etapa = etapa;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof also yields false for null, so no separate null check is needed.
		if (!(other instanceof Ly_prova_concursoId)) {
			return false;
		}
		Ly_prova_concursoId castOther = (Ly_prova_concursoId) other;
		// Objects.equals counts two nulls as equal, so keys with the same unset fields compare
		// equal.
		return Objects.equals(area, castOther.area)
				&& Objects.equals(concurso, castOther.concurso)
				&& Objects.equals(provavest, castOther.provavest)
				&& Objects.equals(etapa, castOther.etapa);
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, so equal keys always give equal
		// hashes; add or drop a field in both places together.
		return Objects.hash(area, concurso, provavest, etapa);
	}
}
