/*
 * Maps LY_IMG_DEPTO rows, keyed by faculty and department codes, to a required image. getPK copies
 * both key properties into a Ly_img_deptoId, the type named by @IdClass. All values sit in the
 * inherited Entidade store under lowercase keys.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_img_deptoId.class)
@Table(name = "LY_IMG_DEPTO")
public class Ly_img_depto extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    /**
	 * Default constructor. 
	 */
    public Ly_img_depto() {
		super();
	}
    
	@Id
	@Column(name="FACULDADE", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}
	public void setFaculdade(String faculdade) {
		super.put("faculdade",faculdade);
	}
	
	@Id
	@Column(name="DEPTO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDepto() {
		return super.getString("depto");
	}
	public void setDepto(String depto) {
		super.put("depto",depto);
	}
	
		@Column(name="IMAGEM", nullable=false)
	@NotNull
	public byte[] getImagem() {
		return (byte[]) super.get("imagem");
	}
	public void setImagem(byte[] imagem) {
		super.put("imagem",imagem);
	}

	@Transient
    public Serializable getPK() {
		// A new key object is built on each call, and both codes are needed to identify a row.
		Ly_img_deptoId pk = new Ly_img_deptoId();
		pk.setFaculdade(this.getFaculdade());
		pk.setDepto(this.getDepto());
		return pk;
	}

}
