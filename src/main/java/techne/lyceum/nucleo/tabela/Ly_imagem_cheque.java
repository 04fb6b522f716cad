/*
 * Maps rows of LY_IMAGEM_CHEQUE, keyed by bank, branch, account, series and number, to an optional
 * binary image. Each property lives in the inherited Entidade value store under a lowercase key
 * instead of in a field. getPK copies the five key properties into a Ly_imagem_chequeId, the
 * composite key type named by @IdClass.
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
@IdClass(Ly_imagem_chequeId.class)
@Table(name = "LY_IMAGEM_CHEQUE")
public class Ly_imagem_cheque extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    /**
	 * Default constructor. 
	 */
    public Ly_imagem_cheque() {
		super();
	}
    
	@Id
	@Column(name="BANCO", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getBanco() {
		return super.getShort("banco");
	}
	public void setBanco(Short banco) {
		// The setter and the getter share the key "banco". Renaming one without the other would
		// make reads miss the stored value.
		super.put("banco",banco);
	}
	
	@Id
	@Column(name="AGENCIA", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getAgencia() {
		return super.getString("agencia");
	}
	public void setAgencia(String agencia) {
		super.put("agencia",agencia);
	}
	
	@Id
	@Column(name="CONTA_BANCO", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getConta_banco() {
		return super.getString("conta_banco");
	}
	public void setConta_banco(String conta_banco) {
		super.put("conta_banco",conta_banco);
	}
	
	@Id
	@Column(name="SERIE", nullable=false, length=10)
	@NotNull
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getSerie() {
		return super.getString("serie");
	}
	public void setSerie(String serie) {
		super.put("serie",serie);
	}
	
	@Id
	@Column(name="NUMERO", nullable=false, length=10)
	@NotNull
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getNumero() {
		return super.getString("numero");
	}
	public void setNumero(String numero) {
		super.put("numero",numero);
	}
	
		@Column(name="IMAGEM_CHEQUE")
	public byte[] getImagem_cheque() {
		// The value is cast from the untyped store, so a non-byte-array value put under
		// "imagem_cheque" would fail here with ClassCastException.
		return (byte[]) super.get("imagem_cheque");
	}
	public void setImagem_cheque(byte[] imagem_cheque) {
		super.put("imagem_cheque",imagem_cheque);
	}

	@Transient
    public Serializable getPK() {
		// A new key object is built on each call, so setters called on the returned key do not
		// change this entity.
		Ly_imagem_chequeId pk = new Ly_imagem_chequeId();
		pk.setBanco(this.getBanco());
		pk.setAgencia(this.getAgencia());
		pk.setConta_banco(this.getConta_banco());
		pk.setSerie(this.getSerie());
		pk.setNumero(this.getNumero());
		return pk;
	}

}
