package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_aviso_anexo;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa {

  private Repositorio repositorio;

  private ServicoOcorrencia servicoOcorrencia;

  private ServicoData servicoData;

  private ServicoAvisoDAO servicoAvisoDAO;

  private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;

  private ServicoUsuarioHD servicoUsuarioHD;

  private ServicoTarefaDAO servicoTarefaDAO;

  @Override
  @Transactional
  public void removerLoteAvisos(Long lote) {
    // A null lote is rejected before any DELETE runs.
    Validacoes.validarCampoObrigatorio(lote, "Número do Lote");
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("lote", lote);

    // Attachments must be deleted first, because this subquery reads ANEXO_ID from LY_AVISO. If
    // the aviso rows were already gone, no attachment would match and they would be left behind.
    final String removeAnexosSql = "DELETE FROM LY_AVISO_ANEXO WHERE ANEXO_ID IN (SELECT ANEXO_ID FROM LY_AVISO WHERE LOTE = :lote) ";
    repositorio.executaSQL(removeAnexosSql, params);

    final String removeAvisosSql = "DELETE FROM LY_AVISO WHERE LOTE = :lote ";
    repositorio.executaSQL(removeAvisosSql, params);
  }

  @Override
  public DataMap obterRelatorioErrosEnvioAvisos(Long idProcesso) {
    // Both a null id and a missing process raise the same "not found" message.
    Validacoes.validarObjetoNuloOuVazio(idProcesso, "ServicoPessoaImpl.solicitacao.envio.avisos.nao.encontrada");
    Ly_processo_integracao processo = servicoProcessoIntegracaoDAO.obter(idProcesso);
    Validacoes.validarObjetoNuloOuVazio(processo, "ServicoPessoaImpl.solicitacao.envio.avisos.nao.encontrada");

    // Obtendo o relatório de erros e retornando um mapa contendo as informações do arquivo (nome e tipo).
    DataMap arquivoUraniaMap = new DataMap();
    // A null SUCESSO means the request is still running, so asking for its report fails. On "S" an
    // empty map is returned.
    if (processo.getSucesso() == null) {
      throw new LyceumException(MensagemLyceum.get("ServicoPessoaImpl.solicitacao.em.processamento"));
    } else if (processo.getSucesso().equals("N")) {
      // The error text becomes the file body, encoded with the platform default charset.
      arquivoUraniaMap.put("data", processo.getMsg_erro().getBytes());
      arquivoUraniaMap.put("fileName", new StringBuilder("ERROS_SOLICITACAO_").append(idProcesso).toString());
      arquivoUraniaMap.put("contentType", "txt");
    }

    return arquivoUraniaMap;
  }

  @Override
  @Transactional
  public void executarProcessoEnvioAvisos(List<AlunosDestinatariosTD> listaAlunosDestinatarios, Date dataInicio, Date dataFim, String mensagem, Ly_aviso_anexo anexoAviso, String usuario, Long idProcesso, String qtdAlunos) {
    DataMap avisoMap = null;
    String info01 = null;
    String info02 = mensagem;
    String info03 = DataUtil.dataFormatada(dataInicio);
    String info04 = DataUtil.dataFormatada(dataFim);
    String info05 = usuario;
    String info06 = qtdAlunos;

    try {
      String chave01 = null;

      avisoMap = this.enviarEmailAvisosParaAlunos(null, listaAlunosDestinatarios, dataInicio, dataFim, null, mensagem, true, false, anexoAviso, usuario, false);
      // chave01 receives min_aviso, and listarProcessosEnvioAvisosVigentes matches LY_AVISO.AVISO
      // against CHAVE_01. The listing depends on this value. info01 (the lote) is later read back
      // as INFO_01 to count students.
      chave01 = avisoMap.getString("min_aviso");
      info01 = avisoMap.getString("lote");

      // info05 holds the user who sent the avisos. The listing filters non-privileged users on
      // INFO_05.
      servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), true, null, null, chave01, null, null, null, null, info01, info02, info03, info04,
          info05, info06, null, null, null, null);

    } catch (LyceumException le) {
      // With an empty message the cause is used instead. A null cause gives the text "Erro
      // crítico: null".
      final String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? new StringBuilder("Erro crítico: ").append(le.getCause()).toString() : le.getMessage();

      servicoProcessoIntegracaoDAO
          .alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, info01, info02, info03, info04, info05, info06, null,
              null, null, null);

    } catch (Exception e) {
      final String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? new StringBuilder("Erro crítico: ").append(e.getCause()).toString() : e.getMessage();

      servicoProcessoIntegracaoDAO
          .alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, info01, info02, info03, info04, info05, info06, null,
              null, null, null);
    }
  }

  /**
   * Executa o processo de ocorrências em massa.
   * <p>
   * O parâmetro 'listaOcorrencias', deve conter os seguintes valores em seus DataMaps: codAluno, data, lote, tipoOcorrencia.
   */
  @Override
  @Transactional(noRollbackFor = LyceumException.class)
  public void executarProcessoOcorrencias(List<DataMap> listaOcorrencias, Date data, String tipoOcorrencia, String descricao, String usuario, Long idProcesso) {
    // Informações do processo
    String info01 = null;
    final String info02 = DataUtil.dataFormatada(data);
    final String info03 = tipoOcorrencia;
    // Descriptions are capped at 1999 characters. For example, a 2500-character text keeps
    // characters 0..1998, and a 1999-character text is kept unchanged.
    final String info04 = Validacoes.ehNullOuVazio(descricao) ? null : descricao.length() >= 1999 ? descricao.substring(0, 1999) : descricao;
    final String info05 = usuario;

    // Chaves do processo
    String chave01 = null; // código do aluno
    String chave02 = null; // data
    String chave03 = null; // ordem
    String chave04 = null; // tipo da ocorrencia
    Long lAuxChave3 = null;

    try {
      for (DataMap ocorrencia : listaOcorrencias) {
        // Chave
        chave01 = Validacoes.ehNullOuVazio(ocorrencia.getString("codAluno")) ? null : ocorrencia.getString("codAluno");
        chave02 = Validacoes.ehNullOuVazio(ocorrencia.getDate("data")) ? null : DataUtil.dataFormatada(data);
        // The keys are overwritten on every pass, so after the loop they describe only the last
        // occurrence in the list. On an empty list they all stay null.
        chave03 = Validacoes.ehNullOuVazio(servicoOcorrencia.obterOrdemDaUltimaOcorrencia(ocorrencia)) ? null : String.valueOf(servicoOcorrencia.obterOrdemDaUltimaOcorrencia(ocorrencia));
        chave04 = Validacoes.ehNullOuVazio(ocorrencia.getString("tipoOcorrencia")) ? null : ocorrencia.getString("tipoOcorrencia");

        // Informação
        info01 = ocorrencia.getString("lote");

        this.incluirOcorrencia(ocorrencia, usuario);
      }

      if (!Validacoes.ehNullOuVazio(chave03)) {
        // The stored order is the last order plus one. For example, a last order of 4 is recorded
        // as 5. When no order was found, chave03 is stored as it is (null).
        lAuxChave3 = Long.valueOf(chave03) + 1;
      }

      // Atualizando o processo para "sucesso"
      servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), true, null, null, chave01, chave02, lAuxChave3 != null ? String.valueOf(lAuxChave3)
          : chave03, chave04, null, info01, info02, info03, info04, info05, null, null, null, null, null);

    } catch (LyceumException le) {
      final String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? new StringBuilder("Erro crítico: ").append(le.getCause()).toString() : le.getMessage();

      servicoProcessoIntegracaoDAO
          .alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, info01, info02, info03, info04, info05, null, null, null,
              null, null);

      // Desfazendo os registros criados antes do erro.
      for (DataMap ocorrencia : listaOcorrencias) {
        // chaves
        chave01 = Validacoes.ehNullOuVazio(ocorrencia.getString("codAluno")) ? null : ocorrencia.getString("codAluno");
        // The order is looked up again for each occurrence, so the removal targets whatever order
        // is current at the time of the undo.
        chave03 = Validacoes.ehNullOuVazio(servicoOcorrencia.obterOrdemDaUltimaOcorrencia(ocorrencia)) ? null : String.valueOf(servicoOcorrencia.obterOrdemDaUltimaOcorrencia(ocorrencia));
        chave04 = Validacoes.ehNullOuVazio(ocorrencia.getString("tipoOcorrencia")) ? null : ocorrencia.getString("tipoOcorrencia");

        Long lAuxChave3Aux = null;
        lAuxChave3Aux = Long.valueOf(chave03);

        // The order is narrowed to a short, so a value outside -32768..32767 makes Short.valueOf
        // throw here.
        servicoOcorrencia.removerOcorrenciaSecretariaOcorrencias(chave01, chave04, data, Short.valueOf(String.valueOf(lAuxChave3Aux)), "", usuario);

      }

    } catch (Exception e) {
      String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? new StringBuilder("Erro crítico: ").append(e.getCause()).toString() : e.getMessage();
      
      // A deadlock message is replaced by a plain request to repeat the procedure, so that text is
      // what the error report shows.
      if (!Validacoes.ehNullOuVazio(e.getMessage()) && e.getMessage().contains("deadlocked")) {
        msgErro = "Não foi possível completar o processo de cadastro de ocorrências. Por favor, repita o procedimento.";
      }

      servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, info01, info02, info03, info04,
          info05, null, null, null, null, null);
    }
  }

  @Override
  @Transactional
  public void executarProcessoRemocaoOcorrencias(Long idProcesso, List<DataMap> listaOcorrencias) {
    try {
      for (DataMap ocorrencias : listaOcorrencias) {
        // Every entry must carry aluno, tipo, data and ordem. The first failing removal stops the
        // loop and marks the process as failed.
        servicoOcorrencia.removerOcorrenciaDocente(ocorrencias.getString("aluno"), ocorrencias.getString("tipo"), ocorrencias.getDate("data"), ocorrencias.getShort("ordem"), true);
      }

      servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), true, null, null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, null, null);
    } catch (LyceumException le) {
      final String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? new StringBuilder("Erro crítico: ").append(le.getCause()).toString() : le.getMessage();
      servicoProcessoIntegracaoDAO
          .alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
              null);
    } catch (Exception e) {
      final String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? new StringBuilder("Erro crítico: ").append(e.getCause()).toString() : e.getMessage();
      servicoProcessoIntegracaoDAO
          .alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
              null);
    }
  }

  @Override
  @Transactional
  public void executarProcessoRemocaoAvisos(Long idProcesso, Long lote) {
    try {
      // A null lote fails validation inside removerLoteAvisos before anything is deleted, and the
      // catch blocks then record the failure.
      this.removerLoteAvisos(lote);
      // On success the lote goes in the position that carries the error message on failure.
      servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), true, lote.toString(), null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null);
    } catch (LyceumException le) {
      final String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? new StringBuilder("Erro crítico: ").append(le.getCause()).toString() : le.getMessage();
      // lote may be null here when validation rejected it.
      servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, lote != null ? lote.toString() : null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null);
    } catch (Exception e) {
      final String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? new StringBuilder("Erro crítico: ").append(e.getCause()).toString() : e.getMessage();
      servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, lote != null ? lote.toString() : null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null);
    }
  }

  /**
   * Converte os dados da tela e inclui a ocorrência de secretaria.
   * 
   * @param ocorrenciaMap
   *          - com os dados da ocorrência a ser lançada.
   * @param usuario
   *          - a identificação de quem está lançando a ocorrência.
   */
  @Transactional(noRollbackFor = LyceumException.class)
  public void incluirOcorrencia(DataMap ocorrenciaMap, String usuario) {
    // The map is converted in place, so the caller's map holds Short and Byte values afterwards.
    this.converterDadosDaTela(ocorrenciaMap);
    String situacaoAluno = ocorrenciaMap.getString("situacaoAluno");

    servicoOcorrencia.incluirOcorrenciaSecretaria(ocorrenciaMap, usuario, situacaoAluno);
  }

  /**
   * Realiza as transformações necessárias a partir dos dados da tela conforme as necesssidades de negócio.
   * 
   * @param ocorrenciaMap
   *          - com os dados informados na tela.
   */
  @Transactional
  private void converterDadosDaTela(DataMap ocorrenciaMap) {
    // ordemOcorrencia defaults to 0 when absent, while ano and periodo stay null. Present values
    // must be Strings, or the cast throws.
    Short ordemShort = 0;
    if (ocorrenciaMap.get("ordemOcorrencia") != null) {
      ordemShort = Short.parseShort((String) ocorrenciaMap.get("ordemOcorrencia"));
    }
    ocorrenciaMap.put("ordemOcorrencia", ordemShort);

    Short anoShort = null;
    if (ocorrenciaMap.get("ano") != null) {
      // ano must fit a short (up to 32767).
      anoShort = Short.parseShort((String) ocorrenciaMap.get("ano"));
    }
    ocorrenciaMap.put("ano", anoShort);

    Byte periodoByte = null;
    if (ocorrenciaMap.get("periodo") != null) {
      // periodo is parsed as a byte, so only -128..127 is accepted. "200", for example, throws
      // NumberFormatException.
      periodoByte = Byte.parseByte((String) ocorrenciaMap.get("periodo"));
    }
    ocorrenciaMap.put("periodo", periodoByte);
  }

  @Override
  public DataMap obterRelatorioErrosOcorrencias(Long idProcesso) {
    Validacoes.validarObjetoNuloOuVazio(idProcesso, "ServicoPessoaImpl.solicitacao.ocorrencias.nao.encontrada");
    Ly_processo_integracao processo = servicoProcessoIntegracaoDAO.obter(idProcesso);
    Validacoes.validarObjetoNuloOuVazio(processo, "ServicoPessoaImpl.solicitacao.ocorrencias.nao.encontrada");

    // Obtendo o relatório de erros e retornando um mapa contendo as informações do arquivo (nome e tipo).
    DataMap arquivoUraniaMap = new DataMap();
    if (processo.getSucesso() == null) {
      throw new LyceumException(MensagemLyceum.get("ServicoPessoaImpl.solicitacao.em.processamento"));
    } else if (processo.getSucesso().equals("N")) {
      arquivoUraniaMap.put("data", processo.getMsg_erro().getBytes());
      arquivoUraniaMap.put("fileName", new StringBuilder("ERROS_SOLICITACAO_").append(idProcesso).toString());
      arquivoUraniaMap.put("contentType", "txt");
    }

    return arquivoUraniaMap;
  }

  @Override
  public List<DataMap> listarProcessosEnvioAvisosVigentes(String usuario) {
    // Successful requests stay listed only while at least one of their avisos has DTFIM on or
    // after today. Pending and failed ones are always listed.
    String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO p WHERE p.TIPO = :tipo AND (p.SUCESSO is null OR p.SUCESSO = 'N' OR (p.SUCESSO = 'S' AND EXISTS" +
        " (SELECT 1 FROM LY_AVISO a WHERE a.AVISO = p.CHAVE_01 AND a.DTFIM >= :dataAtual))) ";

    Map<String, Object> params = new HashMap<String, Object>();
    params.put("tipo", "ENVIO_AVISOS");
    params.put("dataAtual", servicoData.getDataCorrenteSemHoraDate());

    // A null usuario skips the owner filter entirely. Otherwise only privileged users see every
    // user's processes.
    if (usuario != null) {
      final Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
      // A null answer from ehPrivilegiado is treated as not privileged.
      if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
        consulta += "AND p.INFO_05 = :usuario ";
        params.put("usuario", usuario);
      }
    }

    // Style 103 renders dates as dd/mm/yyyy in SQL Server. Comparing both sides as text keeps only
    // processes started on the current day.
    consulta += " and convert(varchar, p.data_inicio,103) = convert(varchar, getdate(),103) ORDER BY p.DATA_INICIO DESC ";

    List<DataMap> listaMap = repositorio.buscarSqlMap(consulta, params);

    if (listaMap != null && !listaMap.isEmpty()) {
      for (DataMap itemMap : listaMap) {
        itemMap.put("mensagem_reduzida_aviso", truncarMensagemAviso(itemMap.getString("INFO_02")));
        itemMap.put("qtde_alunos_lote", servicoAvisoDAO.obterQuantidadeAlunosPorLote(itemMap.getLong("INFO_01")));
      }
      return listaMap;
    }

    // Callers always get a list, never null.
    return new ArrayList<DataMap>();
  }

  @Override
  public DataMap obterRelatorioErrosCadastroTarefas(Long idProcesso) {
    Validacoes.validarObjetoNuloOuVazio(idProcesso, "ServicoPessoaImpl.solicitacao.cadastrotarefas.nao.encontrada");
    Ly_processo_integracao processo = servicoProcessoIntegracaoDAO.obter(idProcesso);
    Validacoes.validarObjetoNuloOuVazio(processo, "ServicoPessoaImpl.solicitacao.cadastrotarefas.nao.encontrada");

    // Obtendo o relatório de erros e retornando um mapa contendo as informações do arquivo (nome e tipo).
    DataMap arquivoUraniaMap = new DataMap();
    if (processo.getSucesso() == null) {
      throw new LyceumException(MensagemLyceum.get("ServicoPessoaImpl.solicitacao.em.processamento"));
    } else if (processo.getSucesso().equals("N")) {
      arquivoUraniaMap.put("data", processo.getMsg_erro().getBytes());
      arquivoUraniaMap.put("fileName", new StringBuilder("ERROS_SOLICITACAO_").append(idProcesso).toString());
      arquivoUraniaMap.put("contentType", "txt");
    }

    return arquivoUraniaMap;
  }

  @Override
  public DataMap obterRelatorioErrosRemocaoTarefas(Long idProcesso) {
    Validacoes.validarObjetoNuloOuVazio(idProcesso, "ServicoPessoaImpl.solicitacao.remocaotarefas.nao.encontrada");
    Ly_processo_integracao processo = servicoProcessoIntegracaoDAO.obter(idProcesso);
    Validacoes.validarObjetoNuloOuVazio(processo, "ServicoPessoaImpl.solicitacao.remocaotarefas.nao.encontrada");

    // Obtendo o relatório de erros e retornando um mapa contendo as informações do arquivo (nome e tipo).
    DataMap arquivoUraniaMap = new DataMap();
    if (processo.getSucesso() == null) {
      throw new LyceumException(MensagemLyceum.get("ServicoPessoaImpl.solicitacao.em.processamento"));
    } else if (processo.getSucesso().equals("N")) {
      arquivoUraniaMap.put("data", processo.getMsg_erro().getBytes());
      arquivoUraniaMap.put("fileName", new StringBuilder("ERROS_SOLICITACAO_").append(idProcesso).toString());
      arquivoUraniaMap.put("contentType", "txt");
    }

    return arquivoUraniaMap;
  }

  @Override
  public List<DataMap> listarProcessosCadastroTarefasVigentes(String usuario) {
    // Successful requests stay listed only while the task in CHAVE_01 still exists.
    String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO p WHERE p.TIPO = :tipo AND (p.SUCESSO is null OR p.SUCESSO = 'N' OR (p.SUCESSO = 'S' AND EXISTS" +
        " (SELECT 1 FROM LY_TAREFA T WHERE T.ID_TAREFA = p.CHAVE_01))) ";

    Map<String, Object> params = new HashMap<String, Object>();
    params.put("tipo", "CADASTRO_TAREFAS");

    if (usuario != null) {
      final Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
      if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
        consulta += "AND p.INFO_05 = :usuario ";
        params.put("usuario", usuario);
      }
    }

    consulta += " and convert(varchar, p.data_inicio,103) = convert(varchar, getdate(),103) ORDER BY p.DATA_INICIO DESC ";

    List<DataMap> listaMap = repositorio.buscarSqlMap(consulta, params);

    if (listaMap != null && !listaMap.isEmpty()) {
      for (DataMap itemMap : listaMap) {
        itemMap.put("QTDE_TAREFAS_LOTE", servicoTarefaDAO.obterQuantidadeAlunosPorLote(itemMap.getString("INFO_01")));
      }
      return listaMap;
    }

    return new ArrayList<DataMap>();
  }
}
