/*
 * Maps one row of LY_GESTORES_SERV onto an entity whose column values live in the inherited
 * Entidade under lowercase string keys. Each setter writes through put and the matching typed
 * getter reads the same key back. The row is identified by the pair CHAVE and SERVICO, which getPK
 * packs into a Ly_gestores_servId. The remaining columns are all required and length-checked by
 * Bean Validation before persisting.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_gestores_servId.class)
@Table( name = "LY_GESTORES_SERV" )
public class Ly_gestores_serv extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * CHAVE is both part of the composite key and an identity column, so its value comes from the
	 * database on insert and the key is complete only after that.
	 */
	@Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    @Column( name = "CHAVE",  nullable = false, precision = 10, scale = 0 )
    @Digits( integer = 10, fraction = 0 )
	public Long getChave() {
		return super.getLong( "chave" );
	}

	public void setChave( Long chave ) {
		// The key string must match the one read in getChave; a different spelling would store the
		// value where the getter never looks.
		super.put( "chave", chave );
	}

	@Id
    @Column( name = "SERVICO",  nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getServico() {
		return super.getString( "servico" );
	}

	public void setServico( String servico ) {
		super.put( "servico", servico );
	}

    @Column( name = "E_MAIL",  nullable = false, length = 50 )
    @NotNull
    @Size( max = 50, message = "deve ter no máximo {max} caracteres" )
	public String getE_mail() {
		return super.getString( "e_mail" );
	}

	public void setE_mail( String e_mail ) {
		super.put( "e_mail", e_mail );
	}

    @Column( name = "PASSOS_ATRASO",  nullable = false, length = 1 )
    @NotNull
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
    public String getPassos_atraso() {
        return super.getString( "passos_atraso" );
    }

    public void setPassos_atraso( String passos_atraso ) {
		super.put( "passos_atraso", passos_atraso );
	}

    @Column( name = "SERVICO_ATRASO",  nullable = false, length = 1 )
    @NotNull
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
    public String getServico_atraso() {
        return super.getString( "servico_atraso" );
    }

    public void setServico_atraso( String servico_atraso ) {
		super.put( "servico_atraso", servico_atraso );
	}

	@Transient
	public Serializable getPK() {
		// A fresh key object is built from the current getter values on each call, so later setter
		// calls do not change a key already returned.
		Ly_gestores_servId pk = new Ly_gestores_servId();
		pk.setChave( getChave() );
		pk.setServico( getServico() );
		return pk;
	}

}
