/*
 * Holds the three key values of LY_FERIADO: turno, data and tipo. They come from the full
 * constructor or from setters, as Ly_feriado.getPK uses them. equals compares turno and tipo
 * through a null-safe helper and compares data by its millisecond time. hashCode combines the same
 * three values, so equal keys share a hash.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_feriadoId implements Serializable {


	/**
	 * Fixed version id for the serializable key.
	 */
	private static final long serialVersionUID = 1L;
	private String turno;
     private Date data;
     private String tipo;

    public Ly_feriadoId(String turno, Date data, String tipo) {
       this.turno = turno;
       this.data = data;
       this.tipo = tipo;
    }
    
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

    /**
     * The instanceof test also rejects null. Two null dates count as equal, and two non-null dates
     * are equal when getTime matches.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Ly_feriadoId)) return false;
        Ly_feriadoId castOther = (Ly_feriadoId) other;
        return eq(getTurno(), castOther.getTurno())
            && (getData() == null ? castOther.getData() == null
                : castOther.getData() != null && getData().getTime() == castOther.getData().getTime())
            && eq(getTipo(), castOther.getTipo());
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (getTurno() == null ? 0 : getTurno().hashCode());
        // Folds the 64-bit millisecond time into 32 bits by XOR-ing its high and low halves; a
        // time of 4294967297 has high half 1 and low half 1, giving 0.
        result = 37 * result + (getData() == null ? 0 : (int) (getData().getTime() ^ (getData().getTime() >>> 32)));
        result = 37 * result + (getTipo() == null ? 0 : getTipo().hashCode());
        return result;
    }

    /**
     * Null-safe equality: two nulls are equal, and a null is never equal to a non-null value.
     */
    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }




}
