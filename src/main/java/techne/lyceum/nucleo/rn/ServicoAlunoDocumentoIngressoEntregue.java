package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_aluno_doc_ingressoId;

/**
 * Operations on the documents a student delivered at enrolment. Single entries are addressed by
 * student plus a table key, and one call removes all of a student's entries.
 */
public interface ServicoAlunoDocumentoIngressoEntregue {

    List<DataMap> listarDocumentosIngressoEntreguesAluno(String pessoa, String aluno, String curso, String turno, Long ingresso);

    void cadastrarAlunoDocumentoIngressoEntregue(DataMap map);

    void alterarAlunoDocumentoIngressoEntregue(DataMap map);

    void removerAlunoDocumentoIngressoEntregue(String aluno, String chaveTabela);

    Boolean existeAlunoDocumentoIngressoEntregue(String aluno, String chaveTabela);

    void removerTodoDocumentosEntreguesDoAluno(String aluno);

    void removerLy_aluno_doc_ingresso(Ly_aluno_doc_ingressoId chave);

    List<DataMap> listarStatusDeDocumentosEntregues();
}
