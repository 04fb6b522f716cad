/*
 * Maps the LY_TIPO_CURSO table as a JPA entity whose primary key column is TIPO, with a required
 * description and an optional detail of up to 40 characters. Two lazily loaded collections list
 * the CurriculoPessoa and OpcoesBoleto rows that refer to this type through a tipoCurso property.
 * Those rows own the foreign key, so membership changes are made on them.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name="LY_TIPO_CURSO")
public class TipoCurso implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tipo;
    private String descricao;
    private String detalhe;
    private Set<CurriculoPessoa> curriculoPessoas = new HashSet<CurriculoPessoa>(0);
    private Set<OpcoesBoleto> opcoesBoletos = new HashSet<OpcoesBoleto>(0);

    public TipoCurso() {
    }

    /**
     * The short constructor fills exactly the two columns declared not nullable, the key and the
     * description, leaving the detail and both sets at their defaults.
     */
    public TipoCurso(String tipo, String descricao) {
        this.tipo = tipo;
        this.descricao = descricao;
    }

    public TipoCurso(String tipo, String descricao, String detalhe, Set<CurriculoPessoa> curriculoPessoas, Set<OpcoesBoleto> opcoesBoletos) {
        this.tipo = tipo;
        this.descricao = descricao;
        this.detalhe = detalhe;
        this.curriculoPessoas = curriculoPessoas;
        this.opcoesBoletos = opcoesBoletos;
    }
   
     @Id 
    
    @Column(name="TIPO", unique=true, nullable=false, length=20)
    public String getTipo() {
        return this.tipo;
    }
    
    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
    
    @Column(name="DESCRICAO", nullable=false, length=100)
    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
    
    /**
     * The detail is optional and limited to 40 characters, shorter than the 100 allowed for the
     * description.
     */
    @Column(name="DETALHE", length=40)
    public String getDetalhe() {
        return this.detalhe;
    }
    
    public void setDetalhe(String detalhe) {
        this.detalhe = detalhe;
    }
/**
 * This is the inverse side keyed by CurriculoPessoa.tipoCurso. It is loaded only when first read,
 * so accessing it after its session ends may fail.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="tipoCurso")
    public Set<CurriculoPessoa> getCurriculoPessoas() {
        return this.curriculoPessoas;
    }
    
    public void setCurriculoPessoas(Set<CurriculoPessoa> curriculoPessoas) {
        this.curriculoPessoas = curriculoPessoas;
    }
/**
 * OpcoesBoleto rows are matched the same way, through their tipoCurso property.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="tipoCurso")
    public Set<OpcoesBoleto> getOpcoesBoletos() {
        return this.opcoesBoletos;
    }
    
    public void setOpcoesBoletos(Set<OpcoesBoleto> opcoesBoletos) {
        this.opcoesBoletos = opcoesBoletos;
    }




}
