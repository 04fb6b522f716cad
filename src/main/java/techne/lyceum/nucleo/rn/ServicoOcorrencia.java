/*
 * Declares the operations on occurrences. It lists occurrence types for users, teachers, students
 * and SRC organizers, and it includes, changes and removes occurrences through separate
 * secretariat, teacher and basic flows. It also records and checks acknowledgement (ciência) and
 * authorization, and queries occurrences by student, person, date range or lote. An occurrence is
 * identified by aluno, curso, data and ordem, where ordem counts occurrences within one day. Most
 * inputs and outputs are DataMap values, so callers and implementations must agree on map keys
 * rather than on typed fields.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * The removal methods share the same four key fields and differ only in their extra arguments. The
 * secretariat flow takes a user and a reason, the teacher flow takes an inclusion-date flag, and
 * the basic flow takes a forcar flag.
 */
public interface ServicoOcorrencia {

    /**
     * Lista os tipos de ocorrência com possibilidade de inclusão a partir de uma secretaria ou grupo de usuário
     * 
     * @param usuario código do usuário (apenas para permissão)
     * @param grupo código do grupo do usuário
     * @return a lista de tipos de ocorrências
     */
    public List<DataMap> listarTiposDeOcorrenciaUsuario( String usuario, String grupo );

    /**
     * Inclui ocorrência enviada por secretaria ou grupo de usuário
     * 
     * @param Dados Informações referentes a ocorrência
     * @param usuario Usuário que está incluindo a ocorrência
     * @param CodPessoa Código da pessoa
     **/
    public void incluirOcorrenciaSecretaria( DataMap Dados, String usuario, String CodPessoa );

    /**
     * Inclui ocorrência enviada por docente
     * 
     * @param ocorrencia Os dados da nova ocorrência
     */
    public void incluirOcorrenciaDocente( DataMap ocorrencia );

    /**
     * Altera ocorrência enviada por secretaria
     * 
     * @param ocorrencia Os dados da ocorrência
     * @param usuario Usuário logado
     * @param codUsuario Codigo do usuário
     */
    public void alterarOcorrenciaSecretaria( DataMap ocorrencia, String usuario, String codUsuario );
    
    /**
     * Altera ocorrência enviada por secretaria
     * 
     * @param ocorrencia Os dados da ocorrência
     * @param pDadosUsuario Os dados do usuário sudo
     * @param usuario Usuário logado
     * @param codUsuario Codigo do usuário
     */
    public void alterarOcorrenciaSecretaria( DataMap ocorrencia, DataMap pDadosUsuario, String usuario, String codUsuario );
    
    /**
     * Altera ocorrência enviada por docente
     * 
     * @param ocorrencia Os dados da ocorrência
     */
    public void alterarOcorrenciaDocente( DataMap ocorrencia );

    /**
     * Remove ocorrência enviada por secretaria
     * 
     * @param Aluno Código do aluno
     * @param Curso Curso do aluno
     * @param Data Data da ocorrência
     * @param Ordem Ordem da ocorrência no dia
     * @param usuario Usuário logado
     * @param motivo Motivo da remoção da ocorrência.
     */
    public void removerOcorrenciaSecretaria( String Aluno, String Curso, Date Data, Short Ordem, String usuario, String motivo );

    /**
     * Remove ocorrência enviada por secretaria (tela de ocorrências)
     * 
     * @param Aluno Código do aluno
     * @param Curso Curso do aluno
     * @param Data Data da ocorrência
     * @param Ordem Ordem da ocorrência no dia
     * @param usuario Usuário logado
     * @param motivo Motivo da remoção da ocorrência.
     */
    public void removerOcorrenciaSecretariaOcorrencias( String Aluno, String Curso, Date Data, Short Ordem, String usuario, String motivo );

    /**
     * Remove ocorrência enviada por docente
     * 
     * @param Aluno Código do aluno
     * @param Curso Curso do aluno
     * @param Data Data da ocorrência
     * @param Ordem Ordem da ocorrência no dia
     * @param dtInclusaoAlunoOcorr Indicador da data de inclusão do aluno na ocorrência
     */
    public void removerOcorrenciaDocente( String Aluno, String Curso, Date Data, Short Ordem, boolean dtInclusaoAlunoOcorr );

    /**
     * Confirma se a ocorrência já tem ou não ciência
     * 
     * @param aluno
     * @param curso
     * @param data
     * @param ordem
     * @return boolean (se ja tem ciencia ou não)
     */
    public boolean isCiente( String aluno, String curso, Date data, Short ordem );

    /**
     * Traz o nome da pessoa que deu ciencia, a data da ciencia e os compromissos se houver
     * 
     * @param aluno
     * @param curso
     * @param data
     * @param ordem
     */
    public DataMap obterNomePessoaQueDeuCiencia( String aluno, String curso, Date data, Short ordem );

    /**
     * Verifica se existe registro em LY_OCORRENCIA_ITENS_SRC
     * 
     * @param descricaoOcorrencia
     */
    public Boolean verificarExisteDescricaoOcorrenciaItemTabela( String descricaoOcorrencia );
    
    /**
     * Autoriza ou desautoriza ocorrência disciplinar de autoridade
     * 
     * @param aluno
     * @param data
     * @param ordem
     * @param codAutoridade
     * @param motivo
     * @param autorizacao
     */
    public void autorizaOcorrencia( String aluno, Date data, Short ordem, String codAutoridade, String motivo, Boolean autorizacao );

    /**
     * Lista Ocorrências de disciplina pelas opções do aluno
     * 
     * @param aluno
     * @param curso
     * @param tipo
     * @param situacao
     */
    public List<DataMap> obterOcorrenciasDoAluno( String aluno, String curso, String tipo, String situacao );

    /**
     * Lista os tipos de ocorrência registradas pelo docente (mobile)
     * 
     * @param docente É o código do docente logado
     * @return a lista de tipos de ocorrência
     */
    public List<DataMap> listarTiposDeOcorrenciaDocente( String docente );

    /**
     * Lista os tipos de ocorrência
     * 
     * @param aluno É o código do aluno
     * @return a lista de tipos de ocorrência
     */
    public List<DataMap> listarTiposDeOcorrencia( String aluno );

    /**
     * Altera a situacao da ocorrência enviada por docente (computador e mobile)
     * 
     * @param ocorrencia Os dados da ocorrência
     */
    public void alterarOcorrenciaBasico( DataMap ocorrencia );

    /**
     * Remove a ocorrência enviada por docente (computador e mobile)
     * 
     * @param aluno Código do aluno
     * @param curso Curso do aluno
     * @param data Data da ocorrência
     * @param ordem Ordem da ocorrência no dia
     * @param forcar é SOMENTE usado para dar a possibilidade de remover a ocorrência independente do docente, pode ser usado
     *            também para usar em algum serviço se necessário.
     */
    public void removerOcorrenciaBasico( String aluno, String curso, Date data, Short ordem, boolean forcar );

    /**
     * Verifica a existência de ocorrências sem solução para que o parecer do conselho seja informado
     * 
     * @param aluno É o código do aluno
     * @return um boleano se existe ou não pendências disciplinares
     */
    public Boolean verificarPendenciasDisciplinares( String aluno );

    /**
     * Altera a situacao da ocorrência enviada por docente no MOBILE
     * 
     * @param ocorrencia é a ocorrência a ser atualizada
     * @param alunosDados é um hashdatamap com todos os alunos envolvidos e seus valores de item e comentário
     */
    public void alterarOcorrenciaDocenteMobile( DataMap ocorrencia, DataMap alunosDados );

    /**
     * Takes the person as a Long code, unlike the String codes the student-based methods use.
     * aprovadas is a boxed Boolean, so null is a possible third value, and its meaning is left to
     * the implementation.
     */
    public List<DataMap> listarOcorrenciasDaPessoaERelacionamentos( Long pessoa, String usuario, Boolean aprovadas );
    
    /**
     * Lista os alunos com ocorrências conforme os filtros informados
     */
    public List<DataMap> listarAlunosOcorrencias( Short Ano, Byte Semestre ,String codTurno, String codCurso,
                                                  String codUnidadeResp, String codFaculdade, String codDisciplina, String turma, Short Serie, QueryAttributes queryAttributes );
    
    /**
     * Returns the lote number as a BigDecimal, while listarOcorrenciasPorLote and
     * obterQuantidadeAlunosPorLote take the lote as a Long, so callers must convert between the
     * two types.
     */
    public BigDecimal getNumeroLoteOcorrencia();
    
    /**
     * Both bounds are java.util.Date values and carry any time part with them, so whether the
     * range includes its ends, and at what hour, depends on the implementation.
     */
    public List<DataMap> listarOcorrenciasPorDatas(Date pDataInicial, Date pDataFinal);
    
    /**
     * Takes the lote as a Long, the same type that obterQuantidadeAlunosPorLote uses.
     */
    public List<DataMap> listarOcorrenciasPorLote(Long pLote);

    /**
     * Returns a boxed Long, so an implementation may return null as well as a count.
     */
    public Long obterQuantidadeAlunosPorLote( Long lote );

    /**
     * Returns a primitive short, matching the Short ordem that the removal and ciência methods
     * take. The occurrence comes in as a DataMap, so the implementation reads its key fields from
     * map entries.
     */
    public short obterOrdemDaUltimaOcorrencia(DataMap ocorrencia);

/**
 * Lista os tipos de ocorrência de organizadores
 * SRC - Mantenedora
 * @param usuario
 * @param curso
 * @param tipo periodo/disciplina
 */
    public List<DataMap> listarTiposDeOcorrenciaUsuarioSRC(String usuario, String curso, String tipo);

}
