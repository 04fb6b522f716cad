/*
 * Maps a row of LY_LAYOUT_IMP_LINHAS as a JPA entity backed by the Entidade key-value store, with
 * each accessor reading and writing under its lower-case column name. LAYOUT and LINHA are the @Id
 * pair mirrored by Ly_layout_imp_linhasId, and getPK copies both into a new id.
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
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity @IdClass(Ly_layout_imp_linhasId.class)
@Table(name="LY_LAYOUT_IMP_LINHAS")
public class Ly_layout_imp_linhas extends Entidade implements Serializable{

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="LAYOUT", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getLayout() {
		return super.getString("layout");
	}
	public void setLayout(String layout) {
		super.put("layout", layout);
	}
	/**
	 * LINHA is a key column with at most three integer digits, so line numbers up to 999 validate
	 * within a single LAYOUT.
	 */
	@Id
	@Column(name="LINHA", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3,fraction=0)
	public Short getLinha() {
		return super.getShort("linha");
	}
	public void setLinha(Short linha) {
		super.put("linha", linha);
	}
	@Column(name="CARACTERES", nullable=false, length=255)
	@NotNull
	@Size(max=255, message="deve ter no máximo {max} caracteres")
	public String getCaracteres() {
		return super.getString("caracteres");
	}
	public void setCaracteres(String caracteres) {
		super.put("caracteres", caracteres);
	}
	@Transient
	public Serializable getPK() {
		Ly_layout_imp_linhasId pk = new Ly_layout_imp_linhasId();
		pk.setLayout(getLayout());
		pk.setLinha(getLinha());
		return pk;
	}
}
