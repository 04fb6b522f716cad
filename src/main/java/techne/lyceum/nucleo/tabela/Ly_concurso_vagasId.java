/*
 * Holds the two-part key of Ly_concurso_vagas in plain fields, set through the constructor or the
 * setters. equals and hashCode both use concurso and concurso_vagas with null-tolerant Objects
 * calls, so equal pairs behave as the same key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Primary key class para o bean entity: {@link techne.lyceum.nucleo.tabela.Ly_concurso_vagas}
 * Tabela: ly_concurso_vagas
 * Chave Primária: Join
  */
@SuppressWarnings("serial")
@Embeddable
public class Ly_concurso_vagasId
implements Serializable{

	/* Atributos */
	private static final long serialVersionUID = 1L;
	private String concurso;
	private String concurso_vagas;
	
	/* Constructors */
	public Ly_concurso_vagasId(String concurso,String concurso_vagas){
		this.concurso=concurso;
		this.concurso_vagas=concurso_vagas;
	}
	
	/**
	 * Required by JPA and used by Ly_concurso_vagas.getPK before it calls the setters.
	 */
	public Ly_concurso_vagasId(){}

	/* Getters */
	
	
	 @Column(name = "CONCURSO", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
		 public String getConcurso(){
	 return concurso;
	 }
	
	 @Column(name = "CONCURSO_VAGAS", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
		 	 public String getConcurso_vagas(){
	 return concurso_vagas;
	 }

	
	/* Setters */
	
	
	public void setConcurso(String concurso){
	this.concurso = concurso;
	}
	
	public void setConcurso_vagas(String concurso_vagas){
	this.concurso_vagas = concurso_vagas;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_concurso_vagasId)) {
			return false;
		}
		Ly_concurso_vagasId castOther = (Ly_concurso_vagasId) other;
		// Both parts must match; ("A", "1") equals ("A", "1") but not ("A", "2"), and nulls in the
		// same position compare equal.
		return Objects.equals(concurso, castOther.concurso)
				&& Objects.equals(concurso_vagas, castOther.concurso_vagas);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal keys land in the same hash
		// bucket.
		return Objects.hash(concurso, concurso_vagas);
	}
}
