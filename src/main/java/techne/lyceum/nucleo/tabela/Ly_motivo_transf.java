/*
 * Maps LY_MOTIVO_TRANSF rows onto the inherited Entidade store through lowercase keys matching the
 * columns: a required code of up to 20 characters plus an optional description. getPK returns the
 * code as the entity key.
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
@Table(name = "LY_MOTIVO_TRANSF")
public class Ly_motivo_transf extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    @Id
    @Column(name="MOTIVO_TRANSF",nullable=false,length=20)
	@NotNull 
    @Size( max=20 , message="deve ter no máximo {max} caracteres" ) 
    public String getMotivo_transf() {
    	return super.getString("motivo_transf");
    }

    public void setMotivo_transf(String motivo_transf) {
    	super.put("motivo_transf", motivo_transf);
    }

    @Column(name="DESCRICAO",length=250)
    @Size( max=250 , message="deve ter no máximo {max} caracteres" ) 
    public String getDescricao() {
    	return super.getString("descricao");
    }

    public void setDescricao(String descricao) {
    	super.put("descricao", descricao);
    }

    @Override 
	@Transient
	public Serializable getPK(){
		 return (Serializable)getMotivo_transf();
	}

	
}
