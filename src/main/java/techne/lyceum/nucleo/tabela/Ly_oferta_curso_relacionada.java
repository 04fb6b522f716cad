/*
 * Maps LY_OFERTA_CURSO_RELACIONADA, whose primary key is the pair OFERTA_DE_CURSO and
 * OFERTA_DE_CURSO_RELACIONADA, with no other columns. @IdClass ties the two @Id getters to
 * Ly_oferta_curso_relacionadaId, whose properties must match them in name and type.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import techne.data.Entidade;

@Entity
@IdClass(Ly_oferta_curso_relacionadaId.class)
@Table(name="LY_OFERTA_CURSO_RELACIONADA")
public class Ly_oferta_curso_relacionada extends Entidade implements Serializable {
	
   private static final long serialVersionUID = 1L;
   
	@Id
	@Column(name = "OFERTA_DE_CURSO", precision = 10, scale = 0, nullable=false)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOferta_de_curso() {
		return super.getLong("oferta_de_curso");
	}
	
	public void setOferta_de_curso(Long oferta_de_curso) {
		super.put("oferta_de_curso", oferta_de_curso);
	}
	
	@Id
	@Column(name = "OFERTA_DE_CURSO_RELACIONADA", precision = 10, scale = 0, nullable=false)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOferta_de_curso_relacionada() {
		return super.getLong("oferta_de_curso_relacionada");
	}
	
	public void setOferta_de_curso_relacionada(Long oferta_de_curso_relacionada) {
		super.put("oferta_de_curso_relacionada", oferta_de_curso_relacionada);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		// A new key object is built on every call, so callers comparing keys rely on the
		// value-based equals and hashCode of Ly_oferta_curso_relacionadaId, not on identity.
		Ly_oferta_curso_relacionadaId pk = new Ly_oferta_curso_relacionadaId();
		pk.setOferta_de_curso(getOferta_de_curso());
		pk.setOferta_de_curso_relacionada(getOferta_de_curso_relacionada());
		return pk;
	}
}
