/*
 * Declares twelve operations over the imported Ly_ table types: grade listings, lookups of the
 * most recent matgrade and prematgrade with their matching lists, removal and insertion, document
 * delivery, special class listing, and two updates.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_matgrade;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matricula_docalu;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_prematgrade;
import techne.lyceum.nucleo.tabela.Ly_turma;

public interface MatriculaEBON
{

    public List<Ly_grade_serie> listarTurmasGradeSerie(String curso, String turno, String curriculo, Short ano, Byte periodo, Short serie, String unidadeFisica);
    public Ly_matgrade obtemMatGradeMaisRecente(String aluno, Short ano, Byte periodo);
    public List<Ly_matricula> listarMatriculasMatgrade(String aluno, Short ano, Byte periodo);
    public Ly_prematgrade obtemPreMatGradeMaisRecente(String aluno, Short ano, Byte periodo);
    public List<Ly_pre_matricula> listarPreMatriculasPreMatgrade(String aluno, Short ano, Byte periodo);
    public void removeMatriculaPreMatriculaEB(String aluno, Short ano, Byte periodo, String tipoMatricula);
    /**
     * Takes thirteen parameters, most of them Strings, so callers must keep the positional order.
     * The period is named semestre here but has the same Byte type as periodo elsewhere. numSerie
     * is a String, while listarTurmasGradeSerie takes serie as a Short.
     */
    public void insereMatriculaPreMatriculaEB(String codAluno, Short ano, Byte semestre, String numSerie, String codCurso, String codTurno, String codCurriculo, String numEntrada, String codTipoMatricula, Long codDocumento, Short anoConclusao, String origem,boolean carregaComponentes);
    public void entregarDocumentosPreMatriculaEB(String aluno, Short ano, Byte periodo, boolean entregouDoc);
    public Ly_matricula_docalu obterMatriculaDocAluno(String aluno, Short ano, Byte periodo);
    public List<Ly_turma> listarTurmasEspeciais(String codCurso, String codTurno, String codCurriculo, Short ano, Short serie, Byte semestre, String codEstagio, boolean eTurmaDisciplina, boolean verificaOferta, boolean verificaEspeciais);
    public void preMatriculaUpdate(Ly_pre_matricula antigo, Ly_pre_matricula novo, boolean ensinoBasico);
    /**
     * The two updates take their arguments in opposite order: preMatriculaUpdate takes old then
     * new, while matriculaUpdate takes new then old.
     */
    public void matriculaUpdate(Ly_matricula matriculaNova, Ly_matricula matriculaVelha);

}
