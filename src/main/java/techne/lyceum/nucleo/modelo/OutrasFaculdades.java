/*
 * Maps LY_OUTRAS_FACULDADES, a table of other institutions with their names, address, contacts and
 * legal data. The entity has no column of its own. Every column, including the nullable ones, is a
 * property of the embedded key OutrasFaculdadesId, so a row is identified by all its values
 * together and changing any value yields a different identity. OutrasFaculdadesCong maps a table
 * with nearly the same columns under a single OUTRA_FACULDADE key.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_OUTRAS_FACULDADES")
public class OutrasFaculdades implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
    private OutrasFaculdadesId id;

    public OutrasFaculdades() {
    }

    public OutrasFaculdades(OutrasFaculdadesId id) {
        this.id = id;
    }

    /**
     * Each override name has to match a property of OutrasFaculdadesId exactly, including the
     * capitalised EMail. Only OUTRA_FACULDADE, NOME_COMP, LOCAL_VEST and TIPO_INST are marked
     * non-null; length mirrors the table.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "outraFaculdade", column = @Column(name = "OUTRA_FACULDADE", nullable = false, length = 20)),
        @AttributeOverride(name = "nomeComp", column = @Column(name = "NOME_COMP", nullable = false, length = 100)),
        @AttributeOverride(name = "nomeAbrev", column = @Column(name = "NOME_ABREV", length = 50)),
        @AttributeOverride(name = "endereco", column = @Column(name = "ENDERECO", length = 50)),
        @AttributeOverride(name = "endNum", column = @Column(name = "END_NUM", length = 15)),
        @AttributeOverride(name = "endCompl", column = @Column(name = "END_COMPL", length = 50)),
        @AttributeOverride(name = "bairro", column = @Column(name = "BAIRRO", length = 50)),
        @AttributeOverride(name = "municipio", column = @Column(name = "MUNICIPIO", length = 20)),
        @AttributeOverride(name = "cep", column = @Column(name = "CEP", length = 9)),
        @AttributeOverride(name = "caixaPostal", column = @Column(name = "CAIXA_POSTAL", length = 15)),
        @AttributeOverride(name = "fone", column = @Column(name = "FONE", length = 30)),
        @AttributeOverride(name = "fax", column = @Column(name = "FAX", length = 30)),
        @AttributeOverride(name = "cgc", column = @Column(name = "CGC", length = 19)),
        @AttributeOverride(name = "localVest", column = @Column(name = "LOCAL_VEST", nullable = false, length = 1)),
        @AttributeOverride(name = "tipoInst", column = @Column(name = "TIPO_INST", nullable = false, length = 20)),
        @AttributeOverride(name = "pais", column = @Column(name = "PAIS", length = 50)),
        @AttributeOverride(name = "tipoOrigem", column = @Column(name = "TIPO_ORIGEM", length = 15)),
        @AttributeOverride(name = "webSite", column = @Column(name = "WEB_SITE", length = 100)),
        @AttributeOverride(name = "EMail", column = @Column(name = "E_MAIL", length = 100)),
        @AttributeOverride(name = "nucleoRegional", column = @Column(name = "NUCLEO_REGIONAL", length = 50)),
        @AttributeOverride(name = "atoReconhecimento", column = @Column(name = "ATO_RECONHECIMENTO", length = 50)),
        @AttributeOverride(name = "mantenedora", column = @Column(name = "MANTENEDORA", length = 20)),
        @AttributeOverride(name = "atoFuncionamento", column = @Column(name = "ATO_FUNCIONAMENTO", length = 50))})
    public OutrasFaculdadesId getId() {
        return this.id;
    }

    /**
     * Because every column lives in the key, replacing the id is the only way this class offers to
     * change any of the row's values.
     */
    public void setId(OutrasFaculdadesId id) {
        this.id = id;
    }
}
