/*
 * Maps a row of ly_lista_espera_tmp in which all six columns belong to the embedded key, so the
 * entity holds no data outside its identity. Any change to area, course, call or order is a change
 * of key. One candidate can appear in several rows that differ only in those values.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="ly_lista_espera_tmp")
public class ListaEsperaTmp implements Serializable {

    private static final long serialVersionUID = 1L;

    private ListaEsperaTmpId id;
    
    public ListaEsperaTmp() {
    }

    public ListaEsperaTmp(ListaEsperaTmpId id) {
       this.id = id;
    }
   
	/**
	 * These overrides place all six key properties, including AREA, CURSO_VEST and ORDEM, on their
	 * columns.
	 */
	@EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="concurso", column=@Column(name="CONCURSO", nullable=false, length=20) ), 
        @AttributeOverride(name="candidato", column=@Column(name="CANDIDATO", nullable=false, length=20) ), 
        @AttributeOverride(name="chamada", column=@Column(name="CHAMADA", nullable=false, precision=3, scale=0) ), 
        @AttributeOverride(name="area", column=@Column(name="AREA", nullable=false, length=20) ), 
        @AttributeOverride(name="cursoVest", column=@Column(name="CURSO_VEST", nullable=false, length=20) ), 
        @AttributeOverride(name="ordem", column=@Column(name="ORDEM", nullable=false, precision=10, scale=0) ) } )
    public ListaEsperaTmpId getId() {
        return this.id;
    }
    
    public void setId(ListaEsperaTmpId id) {
        this.id = id;
    }

}
