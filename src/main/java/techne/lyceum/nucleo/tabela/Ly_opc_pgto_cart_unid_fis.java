/*
 * Maps LY_OPC_PGTO_CART_UNID_FIS, whose whole row is its four-part key: OPCAO_PGTO, UNIDADE_ENS,
 * CURSO and UNIDADE_FIS. @IdClass points to Ly_opc_pgto_cart_unid_fisId, and each @Id getter must
 * line up with a property there in name and type. Values are kept in the inherited Entidade store,
 * the same store getPK reads from.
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

@Entity
@IdClass(Ly_opc_pgto_cart_unid_fisId.class)
@Table(name="LY_OPC_PGTO_CART_UNID_FIS")
public class Ly_opc_pgto_cart_unid_fis extends Entidade implements Serializable {
	
   private static final long serialVersionUID = 1L;
   
	@Id
	@Column(name = "OPCAO_PGTO", precision = 10, scale = 0, nullable=false)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOpcao_pgto() {
		return super.getLong("opcao_pgto");
	}
	
	public void setOpcao_pgto(Long opcao_pgto) {
		super.put("opcao_pgto", opcao_pgto);
	}
	
	/**
	 * The three text key parts are each required and capped at 20 characters by validation.
	 */
	@Id
	@Column(name = "UNIDADE_ENS", length=20, nullable=false)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getUnidade_ens() {
		return super.getString("unidade_ens");
	}
	
	public void setUnidade_ens(String unidade_ens) {
		super.put("unidade_ens", unidade_ens);
	}
	
	@Id
	@Column(name = "CURSO", length=20, nullable=false)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	
	public void setCurso(String curso) {
		super.put("curso", curso);
	}
	
	@Id
	@Column(name = "UNIDADE_FIS", length=20, nullable=false)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getUnidade_fis() {
		return super.getString("unidade_fis");
	}
	
	public void setUnidade_fis(String unidade_fis) {
		super.put("unidade_fis", unidade_fis);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		// A fresh key is built on each call by copying all four key values through the id class
		// setters. Any part left unset on this entity is copied as whatever its getter returns.
		Ly_opc_pgto_cart_unid_fisId pk = new Ly_opc_pgto_cart_unid_fisId();
		pk.setOpcao_pgto(getOpcao_pgto());
		pk.setUnidade_ens(getUnidade_ens());
		pk.setCurso(getCurso());
		pk.setUnidade_fis(getUnidade_fis());
		return pk;
	}
}
