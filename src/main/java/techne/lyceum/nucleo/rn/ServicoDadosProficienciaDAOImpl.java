/*
 * Lists a student's LY_DADOS_PROFICIENCIA rows and the LinguaPos option items from ITEMTABELA, and
 * checks edits. validarOperacao acts only on alteration. There it rejects changes for a student
 * whose situation is Concluido unless ServicoPosGraduacao.permiteModPos returns true, while
 * insertion and removal pass without checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.rn.dao.ServicoDadosProficienciaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_dados_proficiencia;

@Service("servicoDadosProficienciaDAO")
public class ServicoDadosProficienciaDAOImpl extends ServicoDadosProficienciaDAOBase implements ServicoDadosProficienciaDAO {

    private ServicoOpcoes servicoOpcoes;
    private ServicoAluno servicoAluno;
    private ServicoPosGraduacao servicoPosGraduacao;

    @Autowired
    public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
        this.servicoOpcoes = servicoOpcoes;
    }

    @Autowired
    public void setServicoAluno(ServicoAluno servicoAluno) {
        this.servicoAluno = servicoAluno;
    }

    @Autowired
    public void setServicoPosGraduacao(ServicoPosGraduacao servicoPosGraduacao) {
        this.servicoPosGraduacao = servicoPosGraduacao;
    }


    @Override
    public List<Ly_dados_proficiencia> listar (String idAluno) {
        Validacoes.validarCampoObrigatorio(idAluno, "Código do Aluno");

        // The query filters on one ALUNO, so the ordering effectively sorts the rows by
        // PROFICIENCIA.
        StringBuilder consulta = new StringBuilder(" SELECT * " +
                                                   "  FROM   LY_DADOS_PROFICIENCIA " +
                                                   " WHERE (ALUNO = :idAluno) " +
                                                   " ORDER BY ALUNO, PROFICIENCIA ");

        Map<String, Object> pars = new HashMap<>();
        pars.put("idAluno",idAluno);

        List<Ly_dados_proficiencia> lista = getRepositorio().buscarSQLDTO(consulta.toString(), pars, Ly_dados_proficiencia.class);

        return lista;
    }

    @Override
    public List<DataMap> listarLinguasProficiencia(String pValor){
        String sSQL=null;

        // A non-null pValor narrows the result to that single item, and null returns every
        // LinguaPos item. Each row exposes the item as valor and its descr as descricao.
        if (pValor != null ){
            sSQL=new StringBuilder(" SELECT item valor, descr descricao ") .
                append(" FROM ITEMTABELA ") .
                append(" WHERE TAB='LinguaPos' ") .
                append("  \t\tand ITEM = '") .
                append(pValor.replace("'", "''")) .
                append("'").toString();
        } else {
            sSQL=" SELECT item valor, descr descricao FROM ITEMTABELA WHERE TAB='LinguaPos'  ";
        }
        StringBuilder consultaSQL = new StringBuilder(sSQL);
        List<DataMap> Opcoes = new ArrayList<DataMap>();
        Opcoes = getRepositorio().buscarSqlMap(consultaSQL.toString());
        return Opcoes;

    }



    @Override
    protected void validarOperacao(Ly_dados_proficiencia entidadeVelha, Ly_dados_proficiencia entidadeNova, OperacaoDAO operacao) {

        if (operacao.equals(OperacaoDAO.ALTERACAO)){

            String situacaoAluno = servicoPosGraduacao.situacaoAluno(entidadeNova.getAluno());

            // A null situation lets the alteration through.
            if (situacaoAluno != null && situacaoAluno.equals("Concluido") && !servicoPosGraduacao.permiteModPos(entidadeNova.getAluno())){
                throw new LyceumException (Mensagem.get("ServicoDadosProficienciaDAO.alteracao.nao.permitido.curso.concluido"));
            }

        }

    }
}
