/*
 * Maps LY_MOTIVO_CANCEL_CHEQUE rows onto the inherited Entidade key-value store: a code of up to
 * 20 characters with a required description of up to 100. Getters read, and setters write, the
 * lowercase key named after each column. getPK returns the code string, which is also the @Id.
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
@Table(name = "LY_MOTIVO_CANCEL_CHEQUE")
public class Ly_motivo_cancel_cheque extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    @Id
    @Column(name="MOTIVO_CANCELAM_CHEQUE",nullable=false,length=20)
	@NotNull 
    @Size( max=20 , message="deve ter no máximo {max} caracteres" ) 
    public String getMotivo_cancelam_cheque() {
    	return super.getString("motivo_cancelam_cheque");
    }

    public void setMotivo_cancelam_cheque(String motivo_cancelam_cheque) {
    	super.put("motivo_cancelam_cheque", motivo_cancelam_cheque);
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
		 return (Serializable)getMotivo_cancelam_cheque();
	}

	
}
