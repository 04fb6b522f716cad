/*
 * Lists a student's LY_DADOS_QUALIFICACAO rows with LY_FACULDADE's NOME_COMP. It also builds
 * option lists of LY_DEPENDENCIA rows with ativa = 'S' and of the TipoOrientador and
 * ResultadoQualifica items. validarOperacao applies three checks in order: the Concluido block on
 * alteration, an hour-range check on every operation except removal, and on insertion a lookup
 * that the given faculdade and dependencia exist. The option lists embed their optional filter
 * value in the SQL text, while the listing and the existence checks bind named parameters.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.rn.dao.ServicoDadosQualificacaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_dados_qualificacao;

@Service("servicoDadosQualificacaoDAO")
public class ServicoDadosQualificacaoDAOImpl extends ServicoDadosQualificacaoDAOBase implements ServicoDadosQualificacaoDAO {

    private ServicoOpcoes servicoOpcoes;
    private ServicoPosGraduacao servicoPosGraduacao;

    @Autowired
    public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
        this.servicoOpcoes = servicoOpcoes;
    }

    @Autowired
    public void setServicoPosGraduacao(ServicoPosGraduacao servicoPosGraduacao) {
        this.servicoPosGraduacao = servicoPosGraduacao;
    }

    @Override
    @Transactional
    public List<Ly_dados_qualificacao> listar(String codAluno) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        // The LEFT JOIN keeps qualifications whose FACULDADE has no LY_FACULDADE row, and
        // nomeComplFaculdade is then null.
        StringBuilder consulta = new StringBuilder(" SELECT DQ.*, F.NOME_COMP nomeComplFaculdade " +
                                                   " FROM LY_DADOS_QUALIFICACAO DQ left join LY_FACULDADE F " +
                                                   " \t\t\t\t\t\t\t\t\t\t\t\t  ON " +
                                                   "\t\t\t\t\t\t\t\t\t\t\t\t  F.FACULDADE = DQ.FACULDADE " +
                                                   " WHERE DQ.ALUNO = :codAluno " );

        Map<String, Object> pars = new HashMap<>();
        pars.put("codAluno",codAluno);

        List<Ly_dados_qualificacao> lista = getRepositorio().buscarSQLDTO(consulta.toString(), pars, Ly_dados_qualificacao.class);

        return lista;
    }

    @Override
    public List<DataMap> listarSalasQualificacao(String pValor){
        String sSQL=null;

        // With pValor, the list is limited to the dependencias of that faculdade; without it,
        // every one with ativa = 'S' is listed. DISTINCT collapses repeated dependencia codes, and
        // the code serves as both valor and descricao.
        if (pValor != null ){
            sSQL=new StringBuilder(" SELECT distinct dependencia valor, dependencia descricao") .
                append(" FROM LY_DEPENDENCIA ") .
                append(" WHERE ativa = 'S'" ) .
                append(" and faculdade = '") .
                append(pValor.replace("'", "''")) .
                append("'").toString();
        } else {
            sSQL=" SELECT distinct dependencia valor, dependencia descricao FROM LY_DEPENDENCIA where ativa = 'S'  ";
        }
        StringBuilder consultaSQL = new StringBuilder(sSQL);
        List<DataMap> Opcoes = new ArrayList<DataMap>();
        Opcoes = getRepositorio().buscarSqlMap(consultaSQL.toString());
        return Opcoes;
    }


    /**
     * Follows the same pattern as the other option lists, over the TipoOrientador items of
     * ITEMTABELA. A null pValor returns all items, and any other value returns only the matching
     * ITEM, with its quotes doubled.
     */
    public List<DataMap> listarTiposOrientador(String pValor){
        String sSQL=null;

        if (pValor != null ){
            sSQL=new StringBuilder(" SELECT item valor, descr descricao ") .
                append(" FROM ITEMTABELA ") .
                append(" WHERE TAB='TipoOrientador' ") .
                append("  \t\tand ITEM = '") .
                append(pValor.replace("'", "''")) .
                append("'").toString();
        } else {
            sSQL=" SELECT item valor, descr descricao FROM ITEMTABELA WHERE TAB='TipoOrientador'  ";
        }
        StringBuilder consultaSQL = new StringBuilder(sSQL);
        List<DataMap> Opcoes = new ArrayList<DataMap>();
        Opcoes = getRepositorio().buscarSqlMap(consultaSQL.toString());
        return Opcoes;

    }





    @Override
       protected void validarOperacao(Ly_dados_qualificacao entidadeVelha, Ly_dados_qualificacao entidadeNova, OperacaoDAO operacao) {

        // The Concluido block applies only to alteration, and a null situation or permiteModPos
        // returning true lets the change pass.
        if (operacao.equals(OperacaoDAO.ALTERACAO)){

            String situacaoAluno = servicoPosGraduacao.situacaoAluno(entidadeNova.getAluno());

            if (situacaoAluno != null && situacaoAluno.equals("Concluido") && !servicoPosGraduacao.permiteModPos(entidadeNova.getAluno())){
                throw new LyceumException (Mensagem.get("ServicoDadosQualificacaoDAO.alteracao.nao.permitido.curso.concluido"));
            }

        }

        // For insertion and alteration, when both hours are set, hora_ini must be strictly before
        // hora_fim. For example, 14:00 to 16:00 passes, while 14:00 to 14:00 or 16:00 to 14:00
        // throws. A missing hour skips the check.
        if(!operacao.equals(OperacaoDAO.REMOCAO)){
            if (entidadeNova.getHora_ini() != null  && entidadeNova.getHora_fim() != null) {

                if (!entidadeNova.getHora_ini().before(entidadeNova.getHora_fim())){
                    throw new LyceumException(Mensagem.get("ServicoDadosQualificacaoDAO.hora.inicial.deve.ser.maior.horafim"));
                }
            }
        }

        // The existence of faculdade and dependencia is looked up only on insertion.
        if (operacao.equals(OperacaoDAO.INSERCAO)) {
             valida(entidadeNova);
        }

    }

    /**
     * Checks faculdade against LY_FACULDADE when it is given, then checks the faculdade and
     * dependencia pair against LY_DEPENDENCIA when both are given. A dependencia without a
     * faculdade is not looked up, and the faculdade error wins when both are unknown.
     */
    private void valida(Ly_dados_qualificacao entidadeNova) {
        if(!Validacoes.ehNullOuVazio(entidadeNova.getFaculdade())) {
            if (!faculdadeCadastrada(entidadeNova.getFaculdade())){
                throw new LyceumException (Mensagem.get("ServicoDadosQualificacaoDAO.faculdade.nao.cadastrada"));
            }
        }
        if (!Validacoes.ehNullOuVazio(entidadeNova.getFaculdade()) && !Validacoes.ehNullOuVazio(entidadeNova.getDependencia()) ) {
            if (!dependenciaCadastrada(entidadeNova.getFaculdade(), entidadeNova.getDependencia())) {
                throw new LyceumException(Mensagem.get("ServicoDadosQualificacaoDAO.dependencia.nao.cadastrada"));
            }
        }

    }

    private void mayDelete(Ly_dados_qualificacao entidadeVelha){
        if (!Validacoes.ehNullOuVazio(entidadeVelha.getAluno()) && !Validacoes.ehNullOuVazio(entidadeVelha.getQualificacao())) {
            if (!BancQualificacaoCadastrada(entidadeVelha.getAluno(), entidadeVelha.getQualificacao())){
                throw new LyceumException(Mensagem.get("ServicoDadosQualificacaoDAO.qualificacao.nao.pode.ser.alterada"));
            }
        }
    }


    @Transactional
    private Boolean BancQualificacaoCadastrada(String pAluno, Short pQualificacao){
        Map<String, Object> pars = new HashMap<>();
        pars.put("pAluno", pAluno);
        pars.put("pQualificacao", pQualificacao);

        String consultaSQL = " SELECT BANCAQUALIF" +
                             " \tFROM LY_BANCA_QUALIFICACAO " +
                             " WHERE aluno = :pAluno " +
                             " AND QUALIFICACAO = :pQualificacao ";
        return getRepositorio().existeRegistroSql(consultaSQL, pars);
    }

    /**
     * True when LY_FACULDADE has a row with this code.
     */
    @Transactional
    private Boolean faculdadeCadastrada(String faculdade){
        Map<String, Object> pars = new HashMap<>();
        pars.put("faculdade", faculdade);

        String consultaSQL = "SELECT FACULDADE FROM LY_FACULDADE WHERE FACULDADE = :faculdade";
        return getRepositorio().existeRegistroSql(consultaSQL, pars);
    }

    /**
     * The dependencia must exist under the given faculdade, not just anywhere in LY_DEPENDENCIA.
     */
    @Transactional
    private Boolean dependenciaCadastrada(String faculdade, String dependencia){
        Map<String, Object> pars = new HashMap<>();
        pars.put("faculdade", faculdade);
        pars.put("dependencia", dependencia);

        String consultaSQL = " SELECT DEPENDENCIA FROM LY_DEPENDENCIA WHERE FACULDADE = :faculdade " +
                             " AND DEPENDENCIA = :dependencia ";
        return getRepositorio().existeRegistroSql(consultaSQL, pars);
    }



    @Override
    public List<DataMap> listarResultadosQualificacao(String pValor){
        String sSQL=null;

        // A non-null pValor returns just that ResultadoQualifica item, with its quotes doubled
        // into the SQL, and null returns every item.
        if(pValor != null){
            sSQL=new StringBuilder(" select item valor, descr descricao from itemtabela ") .
                    append(" WHERE tab = 'ResultadoQualifica'") .
                    append(" and item = '") .
                    append(pValor.replace("'", "''")) .
                    append("' ").toString();
        } else {
            sSQL=" select item valor, descr descricao from itemtabela where tab = 'ResultadoQualifica'  ";
        }

        StringBuilder consultaSQL = new StringBuilder(sSQL);
        List<DataMap> Opcoes = new ArrayList<DataMap>();
        Opcoes = getRepositorio().buscarSqlMap(consultaSQL.toString());
        return Opcoes;


    }


}
