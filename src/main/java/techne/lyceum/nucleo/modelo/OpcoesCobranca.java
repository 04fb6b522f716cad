/*
 * Maps a row of LY_OPCOES_COBRANCA, keyed by a short CHAVE, onto an entity whose only other
 * content is lazy, optional links to a GrupoEncargos and a GrupoDescontos.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_OPCOES_COBRANCA")
public class OpcoesCobranca implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Precision 3 allows up to 999, which short holds easily.
     */
    private short chave;
    private GrupoEncargos grupoEncargos;
    private GrupoDescontos grupoDescontos;

    public OpcoesCobranca() {
    }

    /**
     * Leaves both groups null, which the mapping allows since neither join column is marked
     * non-null.
     */
    public OpcoesCobranca(short chave) {
        this.chave = chave;
    }

    public OpcoesCobranca(short chave, GrupoEncargos grupoEncargos, GrupoDescontos grupoDescontos) {
        this.chave = chave;
        this.grupoEncargos = grupoEncargos;
        this.grupoDescontos = grupoDescontos;
    }

    @Id
    @Column(name = "CHAVE", unique = true, nullable = false, precision = 3, scale = 0)
    public short getChave() {
        return this.chave;
    }

    public void setChave(short chave) {
        this.chave = chave;
    }

    /**
     * Fetched lazily through the column GRUPO_ENCARGO; queries written in JPQL use the property
     * name grupoEncargos, not the column name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "GRUPO_ENCARGO")
    public GrupoEncargos getGrupoEncargos() {
        return this.grupoEncargos;
    }

    public void setGrupoEncargos(GrupoEncargos grupoEncargos) {
        this.grupoEncargos = grupoEncargos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "GRUPO_DESCONTO")
    public GrupoDescontos getGrupoDescontos() {
        return this.grupoDescontos;
    }

    public void setGrupoDescontos(GrupoDescontos grupoDescontos) {
        this.grupoDescontos = grupoDescontos;
    }
}
