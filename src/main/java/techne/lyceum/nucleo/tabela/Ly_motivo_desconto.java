/*
 * Maps LY_MOTIVO_DESCONTO rows onto the inherited Entidade store through lowercase keys matching
 * the columns: a code of up to 20 characters plus a required description of up to 100. getPK
 * returns the code as the key.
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
@Table(name = "LY_MOTIVO_DESCONTO")
public class Ly_motivo_desconto extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    @Id
    @Column(name="MOTIVO_DESCONTO",nullable=false,length=20)
	@NotNull 
    @Size( max=20 , message="deve ter no máximo {max} caracteres" )  
    public String getMotivo_desconto() {
    	return super.getString("motivo_desconto");
    }

    public void setMotivo_desconto(String motivo_desconto) {
    	super.put("motivo_desconto", motivo_desconto);
    }

    @Column(name="DESCRICAO",nullable=false,length=100)
	@NotNull 
    @Size( max=100 , message="deve ter no máximo {max} caracteres" ) 
    public String getDescricao() {
    	return super.getString("descricao");
    }

    public void setDescricao(String descricao) {
    	super.put("descricao", descricao);
    }

    @Override 
	@Transient
	public Serializable getPK(){
		 return (Serializable)getMotivo_desconto();
	}

	
}
