package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_dest_aux;

public interface ServicoDisciplinaTurmaDestAuxDAO extends IServicoDAO<Ly_disciplina_turma_dest_aux> {

    Ly_disciplina_turma_dest_aux obter(Long codigo);
    List<Ly_disciplina_turma_dest_aux> listarDisciplinasTurmaDestAux(List<Long> codigos, QueryAttributes atributos);
    /**
     * Returns the generated codes as a List of Long, the type accepted by
     * listarDisciplinasTurmaDestAux and removerDisciplinasTurmaDestAux.
     */
    List<Long> gerarDisciplinasTurmaDestAux(Short serie, Byte periodo, List<Long> codigosTurmaOrigem, String codigoCurso, String codigoDisciplinaOrigem, 
             String codigoSemestreOrigem, String codigoAluno, String codigoTurmaOrigem, String codigoSubturmaOrigem, List<Long> fil2);
    void alterarDisciplinaDestAux(Long codigo, String codigoUsuario, String codigoCurso, Long codigoDisciplina, Long fil3, Date data1, Date data2, String codigoSemestre, String codigoTurma);
    /**
     * Takes the same arguments as alterarDisciplinaDestAux, minus fil3 and codigoTurma.
     */
    void alterarDisciplinaHorariosDestAux(Long codigo, String codigoUsuario, String codigoCurso, Long codigoDisciplina, Date data1, Date data2, String codigoSemestre);
    void removerDisciplinasTurmaDestAux(List<Long> codigos);
}
