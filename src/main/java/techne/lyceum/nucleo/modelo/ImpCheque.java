/*
 * Maps one row of LY_IMP_CHEQUE per machine, keyed by the MAQUINA column, and stores port type,
 * port, transfer rate and an optional command as strings. Because @Id sits on a getter, JPA uses
 * property access, so it reads and writes state through the getter and setter pairs rather than
 * the fields directly.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LY_IMP_CHEQUE")
public class ImpCheque  implements Serializable {


     private static final long serialVersionUID = 1L;
	private String maquina;
     private String tipoPorta;
     private String porta;
     private String taxaTransf;
     private String comando;

    public ImpCheque() {
    }

	
    /**
     * Leaves comando null, which the mapping allows because COMANDO is the only column here
     * without nullable=false.
     */
    public ImpCheque(String maquina, String tipoPorta, String porta, String taxaTransf) {
        this.maquina = maquina;
        this.tipoPorta = tipoPorta;
        this.porta = porta;
        this.taxaTransf = taxaTransf;
    }
    /**
     * Sets all five columns, including the optional command of up to 50 characters.
     */
    public ImpCheque(String maquina, String tipoPorta, String porta, String taxaTransf, String comando) {
       this.maquina = maquina;
       this.tipoPorta = tipoPorta;
       this.porta = porta;
       this.taxaTransf = taxaTransf;
       this.comando = comando;
    }
   
     /**
      * The machine name alone is the primary key, so each machine has at most one row, with a name
      * of up to 20 characters.
      */
     @Id 

    @Column(name="MAQUINA", unique=true, nullable=false, length=20)
    public String getMaquina() {
        return this.maquina;
    }
    
    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    
    @Column(name="TIPO_PORTA", nullable=false, length=20)
    public String getTipoPorta() {
        return this.tipoPorta;
    }
    
    public void setTipoPorta(String tipoPorta) {
        this.tipoPorta = tipoPorta;
    }

    
    /**
     * The port is kept as a string of at most 4 characters, not as a number.
     */
    @Column(name="PORTA", nullable=false, length=4)
    public String getPorta() {
        return this.porta;
    }
    
    public void setPorta(String porta) {
        this.porta = porta;
    }

    
    /**
     * The rate is also a string, limited to 5 characters, so any numeric use needs parsing by the
     * caller.
     */
    @Column(name="TAXA_TRANSF", nullable=false, length=5)
    public String getTaxaTransf() {
        return this.taxaTransf;
    }
    
    public void setTaxaTransf(String taxaTransf) {
        this.taxaTransf = taxaTransf;
    }

    
    @Column(name="COMANDO", length=50)
    public String getComando() {
        return this.comando;
    }
    
    public void setComando(String comando) {
        this.comando = comando;
    }




}
