/*
 * Maps each row of LY_DOCUMENTOS_NECESSARIOS to a JPA entity keyed by the pair of SERVICO and
 * DOCUMENTO columns, held in an embedded DocumentosNecessariosId. The SERVICO column is written
 * only through the id, and it is also read back as a lazy, read-only link to ServicoSecretaria.
 * The set of DocumentosEntregues is the inverse side of that relationship, owned by their
 * documentosNecessarios property.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_DOCUMENTOS_NECESSARIOS")

public class DocumentosNecessarios implements Serializable {

    private static final long serialVersionUID = 1L;
    private DocumentosNecessariosId id;
    private ServicoSecretaria servicoSecretaria;
    private String nome;
    /**
     * Starts empty so a new entity can be iterated without a null check; the four-argument
     * constructor and the setter replace the reference, possibly with null.
     */
    private Set<DocumentosEntregues> documentosEntregueses = new HashSet<DocumentosEntregues>(0);

    public DocumentosNecessarios() {
    }

    /**
     * The stored SERVICO value comes from the id alone, so the servicoSecretaria passed here does
     * not change what is written.
     */
    public DocumentosNecessarios(
            DocumentosNecessariosId id, ServicoSecretaria servicoSecretaria) {
        this.id = id;
        this.servicoSecretaria = servicoSecretaria;
    }

    public DocumentosNecessarios(
            DocumentosNecessariosId id, ServicoSecretaria servicoSecretaria,
            String nome, Set<DocumentosEntregues> documentosEntregueses) {
        this.id = id;
        this.servicoSecretaria = servicoSecretaria;
        this.nome = nome;
        this.documentosEntregueses = documentosEntregueses;
    }

    /**
     * The overrides bind the id's servico and documento properties to the SERVICO and DOCUMENTO
     * columns, each non-null and at most 20 characters.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "servico",
        column =
        @Column(name = "SERVICO", nullable = false, length = 20))

        ,
        @AttributeOverride(name = "documento",
        column =
        @Column(name = "DOCUMENTO", nullable = false, length = 20))

    })
    public DocumentosNecessariosId getId() {
        return this.id;
    }

    public void setId(DocumentosNecessariosId id) {
        this.id = id;
    }

    /**
     * Marked not insertable and not updatable because SERVICO is already written from the id;
     * pointing this at another ServicoSecretaria changes nothing in the row, so change the id
     * instead.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SERVICO", nullable = false, insertable = false,
    updatable =
    false)
    public ServicoSecretaria getServicoSecretaria() {
        return this.servicoSecretaria;
    }

    public void setServicoSecretaria(ServicoSecretaria servicoSecretaria) {
        this.servicoSecretaria = servicoSecretaria;
    }

    @Column(name = "NOME", length = 100)
    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Adding to this set writes nothing; each DocumentosEntregues must have its
     * documentosNecessarios set for the link to be stored.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy =
    "documentosNecessarios")    
    public Set<DocumentosEntregues> getDocumentosEntregueses() {
        return this.documentosEntregueses;
    }

    public void setDocumentosEntregueses(
            Set<DocumentosEntregues> documentosEntregueses) {
        this.documentosEntregueses = documentosEntregueses;
    }
}
