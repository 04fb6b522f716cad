/*
 * Maps a row of LY_DOCENTES_CONS_CLASSE that holds only a two-part key, linking an
 * ID_CONSELHO_CLASSE value to a NUM_FUNC, with no other columns. Both parts are required 15-digit
 * numbers kept in the inherited Entidade store. The @IdClass Ly_docentes_cons_classeId must expose
 * matching properties for JPA to map them.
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
@IdClass(Ly_docentes_cons_classeId.class)
@Table(name="LY_DOCENTES_CONS_CLASSE")
public class Ly_docentes_cons_classe extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id 
	@Column(name="ID_CONSELHO_CLASSE", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getId_conselho_classe() {
		return super.getLong("id_conselho_classe");
	}
		
	public void setId_conselho_classe(Long id_conselho_classe) {
		super.put("id_conselho_classe", id_conselho_classe);
	}
	
	@Id 
	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}
		
	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}
	
	@Transient
	public Serializable getPK() {
		Ly_docentes_cons_classeId pk = new Ly_docentes_cons_classeId();
		pk.setId_conselho_classe(getId_conselho_classe());
		pk.setNum_func(getNum_func());
		return pk;
	}
}
