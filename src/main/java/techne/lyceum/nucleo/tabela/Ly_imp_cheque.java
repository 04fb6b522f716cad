/*
 * Maps LY_IMP_CHEQUE rows, one per machine identifier, to connection settings: port type, port,
 * transfer rate and a command string. The machine code is the only @Id, so getPK returns that
 * String directly. Each property is kept in the inherited Entidade store under a lowercase key.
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
@Table(name = "LY_IMP_CHEQUE")
public class Ly_imp_cheque extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    /**
	 * Default constructor. 
	 */
    public Ly_imp_cheque() {
		super();
	}
    
	/**
	 * The key is limited to 20 characters, so a 21-character machine code fails validation.
	 */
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
	
	@Column(name="TIPO_PORTA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTipo_porta() {
		return super.getString("tipo_porta");
	}
	public void setTipo_porta(String tipo_porta) {
		super.put("tipo_porta",tipo_porta);
	}
	
	/**
	 * The port is stored as text of at most four characters, not as a number.
	 */
	@Column(name="PORTA", nullable=false, length=4)
	@NotNull
	@Size(max=4, message="deve ter no máximo {max} caracteres")
	public String getPorta() {
		return super.getString("porta");
	}
	public void setPorta(String porta) {
		super.put("porta",porta);
	}
	
	/**
	 * The transfer rate is also kept as text, capped at five characters.
	 */
	@Column(name="TAXA_TRANSF", nullable=false, length=5)
	@NotNull
	@Size(max=5, message="deve ter no máximo {max} caracteres")
	public String getTaxa_transf() {
		return super.getString("taxa_transf");
	}
	public void setTaxa_transf(String taxa_transf) {
		super.put("taxa_transf",taxa_transf);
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
		// This returns the same value as getMaquina, so the key is a String rather than a
		// composite key object.
		return this.getMaquina();
	}

}
