/*
 * Validates and queries LY_GRUPO_PROVAS rows, each tying a discipline and an official exam to a
 * group name with an optional formula. For inserts and updates, validarOperacao checks the
 * required fields and rewrites the flex fields through validarFlexFields. It then checks the group
 * name's format, calls provaOficial to reject an exam flagged as not official, and uses
 * validaProvas to require an LY_PROVA_DISCIP row for every exam named in the formula. The first
 * failing check throws LyceumException. preOperacao does nothing, and two read methods list groups
 * by discipline or by discipline and exam.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoProvasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_provas;
import techne.lyceum.nucleo.tabela.Ly_prova_discip;
import techne.lyceum.util.ParserFormulaAritmetica;
import techne.lyceum.util.Validacoes;

@Service("servicoGrupoProvasDAO")
public class ServicoGrupoProvasDAOImpl extends ServicoGrupoProvasDAOBase implements ServicoGrupoProvasDAO {

    /**
     * Used by validarFlexFields to check each filled flex field; the value it returns is written
     * back into the entity.
     */
    @Autowired
    private ServicoFlexFields servicoFlexFields;
    /**
     * Used by provaOficial to fetch the discipline's exam row and read its official flag.
     */
    @Autowired
    private ServicoProvaDiscipDAO servicoProvaDiscipDAO;

    @Override
    protected void validarOperacao(Ly_grupo_provas entidadeVelha, Ly_grupo_provas entidadeNova, OperacaoDAO operacao) {
        //Validações para Inserir ou Alterar
        if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

            //Campos obrigatórios
            Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina");
            Validacoes.validarCampoObrigatorio(entidadeNova.getProva_oficial(), "Prova Oficial");
            Validacoes.validarCampoObrigatorio(entidadeNova.getGrupo(), "Grupo");

            //Flex Fields
            validarFlexFields(entidadeNova);

            //****** REGRA PARA NÃO TER ESPAÇOS EM BRANCO NO CAMPO GRUPO   
            if (entidadeNova.getGrupo().contains(" ")) {
                // Any space anywhere in the group rejects it, so "G 1" fails.
                throw new LyceumException(MensagemLyceum.get("ServicoGrupoProvasDAO.validarOperacao.grupo.nao.pode.ter.espaco.em.branco"));
            }
            //****** REGRA PARA NÃO PODER INICIAR COM NÚMERO
            if (Validacoes.ehNumerico(entidadeNova.getGrupo().substring(0, 1))) {
                // Only the first character is tested, so "1A" fails while "A1" passes;
                // substring(0, 1) needs a group of at least one character.
                throw new LyceumException(MensagemLyceum.get("ServicoGrupoProvasDAO.validarOperacao.grupo.nao.pode.iniciar.com.numero"));
            }
            //****** REGRA PARA SÓ ACEITAR PROVA OFICIAL
            if (!Validacoes.ehNullOuVazio(entidadeNova.getDisciplina()) && !Validacoes.ehNullOuVazio(entidadeNova.getProva_oficial())) {
                // Throws when the exam's E_oficial flag is "N"; skipped if either the discipline
                // or the exam is empty.
                provaOficial(entidadeNova.getDisciplina(), entidadeNova.getProva_oficial());
            }
            // The formula is optional. When present, its syntax is checked first, and then each
            // exam it references must exist for the same discipline.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula())) {
                ParserFormulaAritmetica.validaFormula(entidadeNova.getFormula());
                // Each exam code pulled from the formula costs one query. For a formula using P1
                // and P2 there are two lookups, and the first exam with no row aborts the save.
                List<String> provas = ParserFormulaAritmetica.isolaProvas(entidadeNova.getFormula());
                for (String prova : provas) {
                    List<DataMap> listaProvas = validaProvas(entidadeNova.getDisciplina(),prova);
                    // An empty result means no LY_PROVA_DISCIP row exists for this discipline and
                    // exam.
                    if(!Validacoes.ehNullOuVazio(listaProvas)){
                        continue;
                    }else{
                        throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.prova.nao.cadastrada"));
                    }
                    
                }
            }

        }

    }
    
    /**
     * Selects a constant, so only the list's size matters: non-empty means the discipline and exam
     * pair is registered.
     */
    public List<DataMap> validaProvas(String disciplina, String prova){
        String sql = "select 1 from LY_PROVA_DISCIP where disciplina = :disciplina and PROVA = :prova ";
        DataMap param = new DataMap();
        param.put("disciplina", disciplina);
        param.put("prova", prova);
        return this.getRepositorio().buscarSqlMap(sql, param);
    }

    public void provaOficial(String disciplina, String prova) {
        // Only an exact "N" in E_oficial rejects the exam; any other flag value passes.
        Ly_prova_discip provaDisciplina = servicoProvaDiscipDAO.obterPorDisciplinaEProva(disciplina, prova);
        //Caso E_oficial = N 
        if (provaDisciplina.getE_oficial().equals("N")) {
            throw new LyceumException(MensagemLyceum.getReplace("ServicoGrupoProvasDAO.validarOperacao.prova.nao.eh.oficial", provaDisciplina.getProva()));
        }
    }

    /**
     * Intentionally empty: nothing in the entity is adjusted before the operation runs.
     */
    @Override
    protected void preOperacao(Ly_grupo_provas entidadeVelha, Ly_grupo_provas entidadeNova, OperacaoDAO operacao) {
    }

    /**
     * A null entity returns at once. Each of the ten flex fields is checked only when filled,
     * against table "LY_GRUPO_PROVAS" and its own column name, and the returned value replaces the
     * field in place.
     */
    private void validarFlexFields(Ly_grupo_provas entidade) {

        //Verifica se a entidade é válida
        if (entidade == null) {
            return;
        }

        //Valida cada flex_field
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
            entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_GRUPO_PROVAS", "FL_FIELD_01", entidade.getFl_field_01()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
            entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_GRUPO_PROVAS", "FL_FIELD_02", entidade.getFl_field_02()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
            entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_GRUPO_PROVAS", "FL_FIELD_03", entidade.getFl_field_03()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
            entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_GRUPO_PROVAS", "FL_FIELD_04", entidade.getFl_field_04()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
            entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_GRUPO_PROVAS", "FL_FIELD_05", entidade.getFl_field_05()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
            entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_GRUPO_PROVAS", "FL_FIELD_06", entidade.getFl_field_06()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
            entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_GRUPO_PROVAS", "FL_FIELD_07", entidade.getFl_field_07()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
            entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_GRUPO_PROVAS", "FL_FIELD_08", entidade.getFl_field_08()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
            entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_GRUPO_PROVAS", "FL_FIELD_09", entidade.getFl_field_09()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
            entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_GRUPO_PROVAS", "FL_FIELD_10", entidade.getFl_field_10()));
        }
    }

    @Override
    public List<Ly_grupo_provas> listarConformeDisciplina(String disciplina) {
        // Inner joins drop groups with no matching exam or discipline row. "where 1=1" lets the
        // optional filter be appended with "and".
        String sql = "select g.*, p.descricao,d.nome_compl as nome_disciplina from ly_grupo_provas g join ly_prova_discip p on g.DISCIPLINA=p.DISCIPLINA and g.PROVA_OFICIAL=p.PROVA join ly_disciplina d on g.disciplina=d.disciplina where 1=1 ";
        DataMap param = new DataMap();

        // An empty or null discipline leaves the filter off and lists the groups of every
        // discipline.
        if (!Validacoes.ehNullOuVazio(disciplina)) {
            sql = sql + "and g.DISCIPLINA = :disciplina ";
            param.put("disciplina", disciplina);
        }

        // Rows come ordered by group name, then by official exam.
        sql = sql + "order by g.grupo, g.prova_oficial";
        return this.getRepositorio().buscarSQLDTO(sql, param, Ly_grupo_provas.class);
    }

    @Override
    public List<Ly_grupo_provas> listarGrupoProva(String disciplina, String prova) {
        // Both parameters are always bound, so a null argument matches no row instead of widening
        // the search.
        String sql = "select * from ly_grupo_provas where disciplina = :disciplina and PROVA_OFICIAL = :prova";
        DataMap param = new DataMap();
        param.put("disciplina", disciplina);
        param.put("prova", prova);
        return this.getRepositorio().buscarSQLDTO(sql, param, Ly_grupo_provas.class);
    }

}
