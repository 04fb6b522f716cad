package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_feriadoId implements Serializable {


	private static final long serialVersionUID = 1L;
	private String turno;
     private Date data;
     private String tipo;

    public Ly_feriadoId(String turno, Date data, String tipo) {
       this.turno = turno;
       this.data = data;
       this.tipo = tipo;
    }
    
    /**
     * Used by JPA and by Ly_feriado.getPK.
     */
    public Ly_feriadoId() {
    }
    
    
    @Column(name="TURNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTurno() {
        return this.turno;
    }
    
    public void setTurno(String turno) {
        this.turno = turno;
    }
    
    
    @Column(name="DATA", nullable=false, length=23)
    @NotNull
    public Date getData() {
        return this.data;
    }
    
    public void setData(Date data) {
        this.data = data;
    }
    
    
    @Column(name="TIPO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTipo() {
        return this.tipo;
    }
    
    public void setTipo(String tipo) {
        this.tipo = tipo;
    }




}
