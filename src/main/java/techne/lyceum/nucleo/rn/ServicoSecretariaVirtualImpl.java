package techne.lyceum.nucleo.rn;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoTabelaItem;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DB;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.AutorizacaoAluno;
import techne.lyceum.nucleo.modelo.AutorizacaoAlunoImagem;
import techne.lyceum.nucleo.modelo.DetalheSolicitacao;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServico;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServicoId;
import techne.lyceum.nucleo.modelo.ParametrosServicos;
import techne.lyceum.nucleo.modelo.ParametrosServicosId;
import techne.lyceum.nucleo.modelo.ServicoSecretaria;
import techne.lyceum.nucleo.modelo.SolicitacaoServico;
import techne.lyceum.nucleo.td.AutorizacaoAlunoTD;
import techne.lyceum.nucleo.td.DetalheSolicitacaoTD;
import techne.lyceum.nucleo.td.ItemSolicitacaoServicoTD;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.HtmlParser;
import techne.lyceum.util.Validacoes;

@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl implements
        ServicoSecretariaVirtual {
    private Repositorio repositorio;
    private DB db;
    private ServicoPessoa servicoPessoa;
    private ServicoTabelaItem servicoTabelaItem;
    private ServicoPlanoDePagamento servicoPlanoDePagamento;
    private ServicoEvento servicoEvento;
    private ServicoCobranca servicoCobranca;
    private ServicoBoleto servicoBoleto;
    private ServicoOpcoesOnline servicoOpcoesOnline;
    private ServicoData servicoData;
    private HtmlParser htmlParser;
    private ServicoPagamento servicoPagamento;
    private ServicoFinanceiro servicoFinanceiro;
    private ServicoItemLancamento servicoItemLancamento;
    private ServicoAndamento servicoAndamento;
    private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;
    private DatabaseUtil databaseUtil;
    private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
    private ServicoObsServOnlineDAO servicoObsServOnlineDAO;
    private DatabaseUtil dataBaseUtil;

    @Autowired
    private ServicoAnexoServicoDAO servicoAnexoServicoDAO;
    @Autowired
    private ServicoDetalhesSolicitDAO servicoDetalhesSolicitDAO;
    @Autowired
    private ServicoUpload servicoUpload;
    @Autowired
    private ServicoServicoOfertadoNaInstituicao servicoServicoOfertadoNaInstituicao;

    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Autowired
    public void setDB(DB db) {
        this.db = db;
    }

    @Autowired
    public void setServicoPessoa(ServicoPessoa servicoPessoa) {
        this.servicoPessoa = servicoPessoa;
    }

    @Autowired
    public void setServicoTabelaItem(ServicoTabelaItem servicoTabelaItem) {
        this.servicoTabelaItem = servicoTabelaItem;
    }

    @Autowired
    public void setServicoPlanoDePagamento(
            ServicoPlanoDePagamento servicoPlanoDePagamento) {
        this.servicoPlanoDePagamento = servicoPlanoDePagamento;
    }

    @Autowired
    public void setServicoEvento(ServicoEvento servicoEvento) {
        this.servicoEvento = servicoEvento;
    }

    @Autowired
    public void setServicoCobranca(ServicoCobranca servicoCobranca) {
        this.servicoCobranca = servicoCobranca;
    }

    @Autowired
    public void setServicoBoleto(ServicoBoleto servicoBoleto) {
        this.servicoBoleto = servicoBoleto;
    }

    @Autowired
    public void setServicoOpcoesOnline(
            ServicoOpcoesOnline servicoOpcoesOnline) {
        this.servicoOpcoesOnline = servicoOpcoesOnline;
    }

    @Autowired
    public void setServicoData(ServicoData servicoData) {
        this.servicoData = servicoData;
    }

    @Autowired
    public void setHtmlParser(HtmlParser htmlParser) {
        this.htmlParser = htmlParser;
    }

    @Autowired
    public void setServicoPagamento(ServicoPagamento servicoPagamento) {
        this.servicoPagamento = servicoPagamento;
    }

    @Autowired
    public void setServicoFinanceiro(ServicoFinanceiro servicoFinanceiro) {
        this.servicoFinanceiro = servicoFinanceiro;
    }

    @Autowired
    public void setServicoItemLancamento(
            ServicoItemLancamento servicoItemLancamento) {
        this.servicoItemLancamento = servicoItemLancamento;
    }

    @Autowired
    public void setServicoAndamento(ServicoAndamento servicoAndamento) {
        this.servicoAndamento = servicoAndamento;
    }

    @Autowired
    public void setServicoOpcoesOnlineDAO(
            ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO) {
        this.servicoOpcoesOnlineDAO = servicoOpcoesOnlineDAO;
    }

    @Autowired
    public void setDatabaseUtil(DatabaseUtil databaseUtil) {
        this.databaseUtil = databaseUtil;
    }

    @Autowired
    public void setServicoFinanceiroAuxiliar(
            ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar) {
        this.servicoFinanceiroAuxiliar = servicoFinanceiroAuxiliar;
    }

    @Autowired
    public void setServicoObsServOnlineDAO(
            ServicoObsServOnlineDAO servicoObsServOnlineDAO) {
        this.servicoObsServOnlineDAO = servicoObsServOnlineDAO;
    }

    @Override
    @Transactional
    public DataMap gravarSolicitacaoEObterProtocoloComAnexo(
            SolicitacaoServicoTD solicitacaoTD, boolean secretaria) {

        if (Validacoes.ehNullOuVazio(solicitacaoTD)) {
            throw new LyceumInternalException(
                    MensagemLyceum
                            .get("aonline.aplicacao.secretatiaVirtual.erro.obter.solicitacao"));
        }
        if (solicitacaoTD.getItemSolicitacaoServicos().isEmpty()) {
            throw new LyceumException(
                    MensagemLyceum
                            .get("aonlineSecretariaVirtual.solicitacao.vazia"));
        }
        DataMap resultado = new DataMap();
        SolicitacaoServico s = new SolicitacaoServico();
        s.setPessoaSolicitante(solicitacaoTD.getPessoaLogadaAOL());
        Aluno a = new Aluno();

        String sqlStatus = "select \r\n"
                + "  case when\r\n"
                + "  exists(\r\n"
                + "    SELECT 1\r\n"
                + "    FROM LY_MATRICULA M \r\n"
                + "    JOIN LY_PERIODO_LETIVO PL ON (M.ANO = PL.ANO AND M.SEMESTRE = PL.PERIODO)\r\n"
                + "    WHERE m.SIT_MATRICULA NOT IN ('Cancelado', 'Dispensado', 'Trancado')\r\n"
                + "    and getdate() between pl.DT_INICIO and PL.DT_FIM\r\n"
                + "    AND M.ALUNO = :aluno\r\n"
                + "  )\r\n"
                + "  or exists(\r\n"
                + "    SELECT 1\r\n"
                + "    FROM LY_PRE_MATRICULA PM \r\n"
                + "    JOIN LY_PERIODO_LETIVO PL ON (PM.ANO = PL.ANO AND PM.SEMESTRE = PL.PERIODO)\r\n"
                + "    WHERE PM.ALOCADO = 'S'\r\n"
                + "    and getdate() between pl.DT_INICIO and PL.DT_FIM\r\n"
                + "    and PM.ALUNO = :aluno\r\n"
                + "  ) then\r\n"
                + "    1\r\n"
                + "  else\r\n"
                + "    0\r\n"
                + "  end as ativoMatriculaPrematricula\r\n";

        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("aluno", solicitacaoTD.getCodAluno());

        DataMap statusMatriculaPrematicula = repositorio
                .buscaResultadoUnicoSql(sqlStatus, parameters);
        if (!Validacoes.ehNullOuVazio(statusMatriculaPrematicula)) {
            if (((Integer) statusMatriculaPrematicula
                    .get("ativoMatriculaPrematricula")).intValue() == 1) {
                a.setSituacaoAluno(SituacaoAluno.Ativo);
            }
        }

        a.setCodAluno(solicitacaoTD.getCodAluno());

        a.getSolicitacaoServicos().add(s);
        s.setAluno(a);
        s.setData(DataUtil.removeHorario(new Date()));

        if (Validacoes.ehNullOuVazio(solicitacaoTD.getUsuario())) {
            s.setUsuario("Aluno");
        } else {
            if (!validaUsuario(solicitacaoTD.getUsuario())) {
                throw new LyceumException(
                        MensagemLyceum
                                .get("aonlineSecretariaVirtual.solicitacao.usuario.nao.existe"));
            }
            s.setUsuario(solicitacaoTD.getUsuario());
        }
        if (Validacoes.ehNullOuVazio(solicitacaoTD.getObs())) {
            s.setObs("Solicitacao inserida através do Aluno Online NG.");
        } else {
            s.setObs(solicitacaoTD.getObs());
        }

        SolicitacaoServico solicitacao = (SolicitacaoServico) repositorio
                .inserir(s);
        DataMap infoDebito = null;
        DataMap ultimoInfoDebito = null;

        resultado.put("solicitacao", solicitacao.getSolicitacao());

        int j = 1;
        for (ItemSolicitacaoServicoTD itemTD : solicitacaoTD
                .getItemSolicitacaoServicos()) {
            ItemSolicitacaoServico item = new ItemSolicitacaoServico();

            ServicoSecretaria ss = (ServicoSecretaria) repositorio
                    .buscarPorId(itemTD.getCodServico(),
                            ServicoSecretaria.class);
            item.setServicoSecretaria(ss);
            item.setQtd(itemTD.getQtd());
            item.setObs(itemTD.getObs());
            item.setProvaRevisao(itemTD.getProvaRevisao());
            item.setDeferido(itemTD.getDeferido());
            item.setValorTotal(itemTD.getValorTotal());

            for (AutorizacaoAlunoTD autorizacaoTD : itemTD
                    .getAutorizacaoAlunos()) {
                AutorizacaoAluno autorizacaoAluno = new AutorizacaoAluno();
                autorizacaoAluno.setAluno(a);
                autorizacaoAluno
                        .setDataAceite(autorizacaoTD.getDataAceite());
                autorizacaoAluno
                        .setAutorizacaoAceita(!Validacoes
                                .ehNullOuVazio(autorizacaoTD
                                        .getAutorizacaoAceita()) ? autorizacaoTD
                                .getAutorizacaoAceita() : null);

                AutorizacaoAlunoImagem img = new AutorizacaoAlunoImagem();
                img.setAutorizacaoAluno(autorizacaoAluno);
                img.setImagem(autorizacaoTD.getAutorizacaoAlunoImg()
                        .getImagem());

                autorizacaoAluno.setAutorizacaoAlunoImg(img);

                item.getAutorizacaoAlunos().add(autorizacaoAluno);
                autorizacaoAluno.setItemSolicitacaoServico(item);
            }

            for (DetalheSolicitacaoTD detalheTD : itemTD
                    .getDetalheSolicitacaos()) {

                DetalheSolicitacao detalhe = new DetalheSolicitacao();
                ParametrosServicosId parametroId = new ParametrosServicosId();
                parametroId.setParametro(detalheTD.getParametroServico());
                parametroId.setServico(detalheTD.getServico());

                ParametrosServicos parametro = new ParametrosServicos();
                parametro.setId(parametroId);

                detalhe.setParametrosServicos(parametro);
                detalhe.setValor(detalheTD.getValor());
                detalhe.setItemSolicitacaoServico(item);

                item.getDetalheSolicitacaos().add(detalhe);

            }

            s.getItemSolicitacaoServicos().add(item);
            item.setSolicitacaoServico(s);

            ItemSolicitacaoServicoId id = new ItemSolicitacaoServicoId();
            id.setSolicitacao(s.getSolicitacao());
            id.setItemSolicitacao(new Long(j));
            item.setId(id);

            infoDebito = inserirItemSolicitacao(item, itemTD.getCodArquivoAnexo());

            if ((infoDebito != null) && (!infoDebito.isEmpty())) {
                ultimoInfoDebito = infoDebito;
            }
            j++;
        }

        if ((ultimoInfoDebito != null) && (!ultimoInfoDebito.isEmpty())) {
            servicoBoleto
                    .criaBoleto(ultimoInfoDebito.getLong("codLancDebito"),
                            ultimoInfoDebito
                                    .getString("codResponsavelFinanceiro"),
                            ultimoInfoDebito.getDate("dataVencimento"), s
                                    .getAluno().getCodAluno());
            resultado.putAll(ultimoInfoDebito);
            DataMap infoBoleto = servicoBoleto.obterDadosBoleto(
                    ultimoInfoDebito.getLong("codCobranca"));

            if ((infoBoleto != null) && (!infoBoleto.isEmpty())) {
                resultado.putAll(infoBoleto);
            }
        }

        resultado.put("codAluno", s.getAluno().getCodAluno());
        resultado.put("solicitacao", s.getSolicitacao());
        resultado.put("valorTotal", s.getValorTotal());

        return resultado;
    }

    @Override
    @Transactional
    public DataMap gravarSolicitacaoEObterProtocolo(
            SolicitacaoServicoTD solicitacaoTD) {

        if (Validacoes.ehNullOuVazio(solicitacaoTD)) {
            throw new LyceumInternalException(
                    MensagemLyceum
                            .get("aonline.aplicacao.secretatiaVirtual.erro.obter.solicitacao"));
        }
        if (solicitacaoTD.getItemSolicitacaoServicos().isEmpty()) {
            throw new LyceumException(
                    MensagemLyceum
                            .get("aonlineSecretariaVirtual.solicitacao.vazia"));
        }
        DataMap resultado = new DataMap();
        SolicitacaoServico s = new SolicitacaoServico();
        Aluno a = new Aluno();
        a.setCodAluno(solicitacaoTD.getCodAluno());

        a.getSolicitacaoServicos().add(s);
        s.setAluno(a);
        s.setData(DataUtil.removeHorario(new Date()));

        if (Validacoes.ehNullOuVazio(solicitacaoTD.getUsuario())) {
            s.setUsuario("Aluno");
        } else {
            if (!validaUsuario(solicitacaoTD.getUsuario())) {
                throw new LyceumException(
                        MensagemLyceum
                                .get("aonlineSecretariaVirtual.solicitacao.usuario.nao.existe"));
            }
            s.setUsuario(solicitacaoTD.getUsuario());
        }
        if (Validacoes.ehNullOuVazio(solicitacaoTD.getObs())) {
            s.setObs("Solicitacao Inserida atraves do Terminal Academico");
        } else {
            s.setObs(solicitacaoTD.getObs());
        }

        for (ItemSolicitacaoServicoTD itemTD : solicitacaoTD
                .getItemSolicitacaoServicos()) {
            ItemSolicitacaoServico item = new ItemSolicitacaoServico();

            ServicoSecretaria ss = (ServicoSecretaria) repositorio
                    .buscarPorId(itemTD.getCodServico(),
                            ServicoSecretaria.class);
            item.setServicoSecretaria(ss);
            item.setQtd(itemTD.getQtd());
            item.setObs(itemTD.getObs());
            item.setProvaRevisao(itemTD.getProvaRevisao());
            item.setDeferido(itemTD.getDeferido());
            item.setValorTotal(itemTD.getValorTotal());

            for (AutorizacaoAlunoTD autorizacaoTD : itemTD
                    .getAutorizacaoAlunos()) {
                AutorizacaoAluno autorizacaoAluno = new AutorizacaoAluno();
                autorizacaoAluno.setAluno(a);
                autorizacaoAluno
                        .setDataAceite(autorizacaoTD.getDataAceite());

                AutorizacaoAlunoImagem img = new AutorizacaoAlunoImagem();
                img.setAutorizacaoAluno(autorizacaoAluno);
                img.setImagem(autorizacaoTD.getAutorizacaoAlunoImg()
                        .getImagem());

                autorizacaoAluno.setAutorizacaoAlunoImg(img);

                item.getAutorizacaoAlunos().add(autorizacaoAluno);
                autorizacaoAluno.setItemSolicitacaoServico(item);
            }

            for (DetalheSolicitacaoTD detalheTD : itemTD
                    .getDetalheSolicitacaos()) {

                DetalheSolicitacao detalhe = new DetalheSolicitacao();
                ParametrosServicosId parametroId = new ParametrosServicosId();
                parametroId.setParametro(detalheTD.getParametroServico());
                parametroId.setServico(detalheTD.getServico());

                ParametrosServicos parametro = new ParametrosServicos();
                parametro.setId(parametroId);

                detalhe.setParametrosServicos(parametro);
                detalhe.setValor(detalheTD.getValor());
                detalhe.setItemSolicitacaoServico(item);

                item.getDetalheSolicitacaos().add(detalhe);

            }

            s.getItemSolicitacaoServicos().add(item);
            item.setSolicitacaoServico(s);

        }

        resultado.put("codAluno", s.getAluno().getCodAluno());
        resultado.put("solicitacao", s.getSolicitacao());
        resultado.put("valorTotal", s.getValorTotal());
        resultado.putAll(inserirSolicitacao(s));
        return resultado;
    }

    private DataMap inserirSolicitacao(SolicitacaoServico s) {
        SolicitacaoServico solicitacao = (SolicitacaoServico) repositorio
                .inserir(s);
        DataMap infoDebito = null;
        DataMap ultimoInfoDebito = null;
        DataMap resultado = new DataMap();

        resultado.put("solicitacao", solicitacao.getSolicitacao());

        int j = 1;
        for (ItemSolicitacaoServico i : solicitacao
                .getItemSolicitacaoServicos()) {
            ItemSolicitacaoServicoId id = new ItemSolicitacaoServicoId();
            id.setSolicitacao(solicitacao.getSolicitacao());
            id.setItemSolicitacao(new Long(j));
            i.setId(id);

            infoDebito = inserirItemSolicitacao(i, null);

            if ((infoDebito != null) && (!infoDebito.isEmpty())) {
                ultimoInfoDebito = infoDebito;
            }
            j++;
        }

        if ((ultimoInfoDebito != null) && (!ultimoInfoDebito.isEmpty())) {
            servicoBoleto
                    .criaBoleto(ultimoInfoDebito.getLong("codLancDebito"),
                            ultimoInfoDebito
                                    .getString("codResponsavelFinanceiro"),
                            ultimoInfoDebito.getDate("dataVencimento"), s
                                    .getAluno().getCodAluno());
            resultado.putAll(ultimoInfoDebito);
            DataMap infoBoleto = servicoBoleto.obterDadosBoleto(
                    ultimoInfoDebito.getLong("codCobranca"));

            if ((infoBoleto != null) && (!infoBoleto.isEmpty())) {
                resultado.putAll(infoBoleto);
            }
        }
        return resultado;
    }

}
