/*
 * Maps LY_MOTIVO_CANCEL_NP rows, keyed by a required code of up to 20 characters, onto the
 * inherited Entidade store. Each getter and setter uses the lowercase key named after its column,
 * and getPK returns the code.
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
@Table(name = "LY_MOTIVO_CANCEL_NP")
public class Ly_motivo_cancel_np extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    @Id
    @Column(name="MOTIVO_CANCEL_NP",nullable=false,length=20)
	@NotNull 
    @Size( max=20 , message="deve ter no máximo {max} caracteres" ) 
    public String getMotivo_cancel_np() {
    	return super.getString("motivo_cancel_np");
    }

    public void setMotivo_cancel_np(String motivo_cancel_np) {
    	super.put("motivo_cancel_np", motivo_cancel_np);
    }

    @Column(name="DESCRICAO",length=100)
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
		 return (Serializable)getMotivo_cancel_np();
	}

	
}
