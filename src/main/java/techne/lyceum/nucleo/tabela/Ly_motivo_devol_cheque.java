/*
 * Maps LY_MOTIVO_DEVOL_CHEQUE rows onto the inherited Entidade store, using lowercase keys named
 * after the columns: a required code of up to 20 characters, a required description of up to 100,
 * and an optional one-character PERMITE_REAPRESENTACAO value. getPK returns the code, which is
 * also the @Id.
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
@Table(name = "LY_MOTIVO_DEVOL_CHEQUE")
public class Ly_motivo_devol_cheque extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    @Id
    @Column(name="MOTIVO_DEVOLUCAO_CHEQUE",nullable=false,length=20)
	@NotNull 
    @Size( max=20 , message="deve ter no máximo {max} caracteres" ) 
    public String getMotivo_devolucao_cheque() {
    	return super.getString("motivo_devolucao_cheque");
    }

    public void setMotivo_devolucao_cheque(String motivo_devolucao_cheque) {
    	super.put("motivo_devolucao_cheque", motivo_devolucao_cheque);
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

    @Column(name="PERMITE_REAPRESENTACAO",length=1)
    @Size( max=1 , message="deve ter no máximo {max} caracteres" ) 
    public String getPermite_reapresentacao() {
    	return super.getString("permite_reapresentacao");
    }

    public void setPermite_reapresentacao(String permite_reapresentacao) {
    	super.put("permite_reapresentacao", permite_reapresentacao);
    }

    @Override 
	@Transient
	public Serializable getPK(){
		 return (Serializable)getMotivo_devolucao_cheque();
	}

	
}
