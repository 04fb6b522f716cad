/*
 * Declares operations on documents a student delivered at entry. It covers filtered listing,
 * listing the possible statuses, and creating, changing, checking and removing records. Records
 * are passed as DataMap and identified by document and student code, by entity id, or as all of
 * one student's records.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_aluno_doc_ingressoId;

public interface ServicoAlunoDocumentoIngressoEntregue {

    List<DataMap> listarDocumentosIngressoEntreguesAluno(String codDocumento, String codAluno, String status, String comentario, Long quantidade);

    void cadastrarAlunoDocumentoIngressoEntregue(DataMap alunoDocumentoIngressoEntregueMap);

    void alterarAlunoDocumentoIngressoEntregue(DataMap alunoDocumentoIngressoEntregueMap);

    void removerAlunoDocumentoIngressoEntregue(String codDocumentoIngresso, String codAluno);

    Boolean existeAlunoDocumentoIngressoEntregue(String codDocumentoIngresso, String codAluno);

    void removerTodoDocumentosEntreguesDoAluno(String codAluno);

    void removerLy_aluno_doc_ingresso(Ly_aluno_doc_ingressoId chave);

    List<DataMap> listarStatusDeDocumentosEntregues();
}
