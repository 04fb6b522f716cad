/*
 * Maps LY_IMP_FISCAL rows, one per machine identifier, to a fiscal printer code plus optional port
 * and command text. With a single @Id column, getPK returns the machine String itself. All values
 * sit in the inherited Entidade store under lowercase keys.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_IMP_FISCAL")
public class Ly_imp_fiscal extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    /**
	 * Default constructor. 
	 */
    public Ly_imp_fiscal() {
		super();
	}
    
	@Id
	@Column(name="MAQUINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getMaquina() {
		return super.getString("maquina");
	}
	public void setMaquina(String maquina) {
		super.put("maquina",maquina);
	}
	
	/**
	 * The fiscal printer code is required, like the key, and limited to 20 characters.
	 */
	@Column(name="COD_IMP_FISCAL", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCod_imp_fiscal() {
		return super.getString("cod_imp_fiscal");
	}
	public void setCod_imp_fiscal(String cod_imp_fiscal) {
		super.put("cod_imp_fiscal",cod_imp_fiscal);
	}
	
	@Column(name="PORTA", length=5)
	@Size(max=5, message="deve ter no máximo {max} caracteres")
	public String getPorta() {
		return super.getString("porta");
	}
	public void setPorta(String porta) {
		super.put("porta",porta);
	}
	
	@Column(name="COMANDO", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getComando() {
		return super.getString("comando");
	}
	public void setComando(String comando) {
		super.put("comando",comando);
	}

	@Transient
    public Serializable getPK() {
		// The returned key is the machine code as stored, not wrapped in a key object.
		return this.getMaquina();
	}

}
