package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_assoc_grupo_cobranca;

/**
 * AssocGrupoCobranca é um DAO Default. Esta classe implementa o DAO da entidade
 * Ly_assoc_grupo_cobranca, sendo responsável pelo mapeamento das ações de
 * inserção, deleção e atualização, pelo envio/recebimento de informações ao/do
 * cliente, bem como a validação das informações ali manipuladas antes de a
 * informação ser persistida.
 */
public abstract class ServicoAssocGrupoCobrancaDAOBase
        extends ServicoDAO<Ly_assoc_grupo_cobranca> {

    /**
     * The table name is returned in upper case, in the same form used in the procedure names
     * a_APrI_LY_ASSOC_GRUPO_COBRANCA and its siblings.
     */
    public String getTabela() {
        return "LY_ASSOC_GRUPO_COBRANCA";
    }

    /**
     * A new list is built on every call, so callers may change it freely. The sizes declared here
     * are the same limits enforced in validarTamanhoCampos, and both places must change together.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap assoc_grupo_id = new DataMap();
        assoc_grupo_id.put("nomeColuna", "ASSOC_GRUPO_ID");
        assoc_grupo_id.put("tipoColuna", "T_NUMERO");
        // For T_NUMERO columns the size counts characters of the decimal text, as
        // validarTamanhoCampos does. It is not a byte width.
        assoc_grupo_id.put("tamanhoColuna", 10);
        listaColunas.add(assoc_grupo_id);

        DataMap grupo_agrega_item = new DataMap();
        grupo_agrega_item.put("nomeColuna", "GRUPO_AGREGA_ITEM");
        grupo_agrega_item.put("tipoColuna", "T_CODIGO");
        grupo_agrega_item.put("tamanhoColuna", 20);
        listaColunas.add(grupo_agrega_item);

        DataMap chave_agrega_item = new DataMap();
        chave_agrega_item.put("nomeColuna", "CHAVE_AGREGA_ITEM");
        chave_agrega_item.put("tipoColuna", "T_NUMERO");
        chave_agrega_item.put("tamanhoColuna", 10);
        listaColunas.add(chave_agrega_item);

        DataMap codigo_lanc = new DataMap();
        codigo_lanc.put("nomeColuna", "CODIGO_LANC");
        codigo_lanc.put("tipoColuna", "T_CODIGO");
        codigo_lanc.put("tamanhoColuna", 20);
        listaColunas.add(codigo_lanc);

        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);

        DataMap turno = new DataMap();
        turno.put("nomeColuna", "TURNO");
        turno.put("tipoColuna", "T_CODIGO");
        turno.put("tamanhoColuna", 20);
        listaColunas.add(turno);

        DataMap curriculo = new DataMap();
        curriculo.put("nomeColuna", "CURRICULO");
        curriculo.put("tipoColuna", "T_CODIGO");
        curriculo.put("tamanhoColuna", 20);
        listaColunas.add(curriculo);

        DataMap serie = new DataMap();
        serie.put("nomeColuna", "SERIE");
        serie.put("tipoColuna", "T_NUMERO_PEQUENO");
        // serie uses a size of 3, ano 4 and periodo 2. These are the character counts that
        // validarTamanhoCampos allows for them.
        serie.put("tamanhoColuna", 3);
        listaColunas.add(serie);

        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);

        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);

        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA");
        disciplina.put("tipoColuna", "T_CODIGO");
        disciplina.put("tamanhoColuna", 20);
        listaColunas.add(disciplina);

        DataMap unidade_ens = new DataMap();
        unidade_ens.put("nomeColuna", "UNIDADE_ENS");
        unidade_ens.put("tipoColuna", "T_CODIGO");
        unidade_ens.put("tamanhoColuna", 20);
        listaColunas.add(unidade_ens);

        DataMap tipo_doc = new DataMap();
        tipo_doc.put("nomeColuna", "TIPO_DOC");
        tipo_doc.put("tipoColuna", "T_CODIGO");
        tipo_doc.put("tamanhoColuna", 20);
        listaColunas.add(tipo_doc);

        DataMap grupo_aluno = new DataMap();
        grupo_aluno.put("nomeColuna", "GRUPO_ALUNO");
        grupo_aluno.put("tipoColuna", "T_CODIGO");
        grupo_aluno.put("tamanhoColuna", 20);
        listaColunas.add(grupo_aluno);

        DataMap turma = new DataMap();
        turma.put("nomeColuna", "TURMA");
        turma.put("tipoColuna", "T_CODIGO");
        turma.put("tamanhoColuna", 20);
        listaColunas.add(turma);

        DataMap unidade_fis = new DataMap();
        unidade_fis.put("nomeColuna", "UNIDADE_FIS");
        unidade_fis.put("tipoColuna", "T_CODIGO");
        unidade_fis.put("tamanhoColuna", 20);
        listaColunas.add(unidade_fis);

        DataMap local_origem = new DataMap();
        local_origem.put("nomeColuna", "LOCAL_ORIGEM");
        // LOCAL_ORIGEM is declared with the plain type name varchar, unlike the T_ types used by
        // the other columns.
        local_origem.put("tipoColuna", "varchar");
        local_origem.put("tamanhoColuna", 40);
        listaColunas.add(local_origem);

        return listaColunas;
    }

    /**
     * Resgata uma mensagem de acordo com a chave passada.
     *
     * chave usada: lyceum.ly_assoc_grupo_cobranca.cadastro.campo.assoc_grupo_id.nao.informado
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.assoc_grupo_id.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.campo.grupo_agrega_item.nao.informado
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.grupo_agrega_item.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.campo.chave_agrega_item.nao.informado
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.chave_agrega_item.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.campo.codigo_lanc.nao.informado
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.codigo_lanc.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.curso.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.turno.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.curriculo.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.serie.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.ano.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.periodo.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.disciplina.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.unidade_ens.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.tipo_doc.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.grupo_aluno.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.turma.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.unidade_fis.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.local_origem.nao.permitido
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.assocgrupocobranca.nao.cadastrado
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.assocgrupocobranca.ja.cadastrado
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.codlanc.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.grupoaluno.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.grupoaluno.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.agregaitemcobranca.associado.a.assocgrupocobranca
     *              lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.agregaitemcobranca.associado.a.assocgrupocobranca
     *
     * @param chave
     * @return mensagem recebida.
     */
    public String getErrorMessage(String chave) {
        // Each key is compared exactly and is case-sensitive, so a key that differs only in case
        // falls through to the end of the method. Calling this with a null key throws
        // NullPointerException on this first comparison.
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.campo.assoc_grupo_id.nao.informado")) {
            // MensagemLyceum.get returns the key itself when it has no text for it. In that case
            // the fixed Portuguese text below is used. Any other result overrides the default.
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo assoc_grupo_id não informado.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.assoc_grupo_id.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo assoc_grupo_id não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.campo.grupo_agrega_item.nao.informado")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo grupo_agrega_item não informado.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.grupo_agrega_item.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo grupo_agrega_item não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.campo.chave_agrega_item.nao.informado")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo chave_agrega_item não informado.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.chave_agrega_item.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo chave_agrega_item não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.campo.codigo_lanc.nao.informado")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo codigo_lanc não informado.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.codigo_lanc.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo codigo_lanc não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curso não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.turno.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo turno não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.curriculo.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curriculo não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.serie.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo serie não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ano não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo periodo não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo disciplina não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo unidade_ens não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.tipo_doc.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo tipo_doc não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.grupo_aluno.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo grupo_aluno não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.turma.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo turma não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.unidade_fis.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo unidade_fis não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.local_origem.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo local_origem não permitido.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.assocgrupocobranca.nao.cadastrado")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "AssocGrupoCobranca não cadastrado.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.assocgrupocobranca.ja.cadastrado")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "AssocGrupoCobranca já cadastrado.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Curriculo associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Curriculo associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Curso associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Curso associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe CodLanc associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.codlanc.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe CodLanc associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.grupoaluno.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe GrupoAluno associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.grupoaluno.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe GrupoAluno associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe PeriodoLetivo associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe PeriodoLetivo associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe UnidadeEnsino associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe UnidadeEnsino associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe UnidadeFisica associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe UnidadeFisica associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.insercao.nao.permitida.nao.existe.agregaitemcobranca.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe AgregaItemCobranca associado a AssocGrupoCobranca.";
        }
        if (chave.equals("lyceum.ly_assoc_grupo_cobranca.cadastro.alteracao.nao.permitida.nao.existe.agregaitemcobranca.associado.a.assocgrupocobranca")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe AgregaItemCobranca associado a AssocGrupoCobranca.";
        }
        // A key not listed above comes back unchanged, so the caller sees the raw key as the
        // message.
        return chave;
    }

    /**
     * Verifica se os campos "não nulláveis" da entidade estão preenchidos.
     *
     * @param entidade entidade a ser verificada.
     * @param validaIdentity se deve ser validado identity
     */
    protected void validarNull(Ly_assoc_grupo_cobranca entidade, boolean validaIdentity) {
        // Only these four columns are required, and all other columns may be null. The checks run
        // in this order, so when several are missing, the message names the first one.
        if (Validacoes.ehNullOuVazio(entidade.getAssoc_grupo_id())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.campo.assoc_grupo_id.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getGrupo_agrega_item())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.campo.grupo_agrega_item.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getChave_agrega_item())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.campo.chave_agrega_item.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCodigo_lanc())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.campo.codigo_lanc.nao.informado"));
        }
        
    }

    /**
     * Verifica se os campos da entidade estão dentro do tamanho
     * permitido.
     *
     * @param entidade entidade a ser verificada.
     */
    protected void validarTamanhoCampos(Ly_assoc_grupo_cobranca entidade) {
        
        // Numeric columns are measured by the length of their decimal text, and a minus sign
        // counts as a character. For example, 9999999999 has 10 characters and passes, 10000000000
        // has 11 and fails, and -999999999 has 10 and passes.
        if (entidade.getAssoc_grupo_id() != null && entidade.getAssoc_grupo_id().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.assoc_grupo_id.nao.permitido"));
        }
        
        // Text columns are measured in Java chars. A 20-character code passes and a 21-character
        // code fails. An empty string has length 0 and always passes here.
        if (entidade.getGrupo_agrega_item() != null && entidade.getGrupo_agrega_item().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.grupo_agrega_item.nao.permitido"));
        }
        
        if (entidade.getChave_agrega_item() != null && entidade.getChave_agrega_item().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.chave_agrega_item.nao.permitido"));
        }
        
        if (entidade.getCodigo_lanc() != null && entidade.getCodigo_lanc().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.codigo_lanc.nao.permitido"));
        }
        
        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.curso.nao.permitido"));
        }
        
        if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.turno.nao.permitido"));
        }
        
        if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.curriculo.nao.permitido"));
        }
        
        // serie allows at most 3 characters: 999 passes, 1000 fails, and -99 passes but -100
        // fails.
        if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.serie.nao.permitido"));
        }
        
        // ano allows at most 4 characters: 2024 passes, 10000 fails, and -999 passes.
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        
        // periodo allows at most 2 characters: 99 passes, 100 fails, and -9 passes but -10 fails.
        if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.periodo.nao.permitido"));
        }
        
        if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }
        
        if (entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
        }
        
        if (entidade.getTipo_doc() != null && entidade.getTipo_doc().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.tipo_doc.nao.permitido"));
        }
        
        if (entidade.getGrupo_aluno() != null && entidade.getGrupo_aluno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.grupo_aluno.nao.permitido"));
        }
        
        if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.turma.nao.permitido"));
        }
        
        if (entidade.getUnidade_fis() != null && entidade.getUnidade_fis().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.unidade_fis.nao.permitido"));
        }
        
        // local_origem is the only column with a 40-character limit. It matches the size declared
        // for LOCAL_ORIGEM in getDefinicaoColunas.
        if (entidade.getLocal_origem() != null && entidade.getLocal_origem().length() > 40) {
            throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.tamanho.campo.local_origem.nao.permitido"));
        }
        
    }

    /**
     * Valida todos os campos da entidade Ly_assoc_grupo_cobranca.
     *
     * @param entidadeVelha entidade SEM alterações.
     * @param entidadeNova entidade COM as alterações realizadas pelo usuário.
     * @param operacao operação a ser realizada com a entidade. (Insert, Update
     * ou Delete).
     */
    @Override
    protected void validarCampos(Ly_assoc_grupo_cobranca entidadeVelha,
            Ly_assoc_grupo_cobranca entidadeNova, OperacaoDAO operacao) {
        // validação de nulidade de insert
        if (operacao == OperacaoDAO.INSERCAO) {
            // On insert only the new row exists, so only it is checked.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
            // validação de nulidade de delete
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On delete only the old row is checked, since the new row is not used for a removal.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
            // validação de nulidade de update
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update both rows are checked, the new one first. A bad new row is reported before
            // any problem in the old one. Any other operation value runs no checks at all.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Valida se os campos relacionados na Primary Key, nas operações Delete,
     * Update e Insert, são válidos.
     *
     * @param entidadeVelha entidade SEM alterações.
     * @param entidadeNova entidade COM as alterações realizadas pelo usuário.
     * @param operacao operação a ser realizada com a entidade. (Insert, Update
     * ou Delete).
     */
    @Override
    protected void validarPrimaryKey(Ly_assoc_grupo_cobranca entidadeVelha,
            Ly_assoc_grupo_cobranca entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // A delete needs a key that is present and already stored. A null key is rejected with
            // the same "not registered" message as an unknown one.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_assoc_grupo_cobranca.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.assocgrupocobranca.nao.cadastrado"));
            }
        } // Operação de update
        else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update a null key is not rejected here. Only a non-null key that is not in the
            // table fails.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_assoc_grupo_cobranca.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.assocgrupocobranca.nao.cadastrado"));
            }
        } // Operação de insert
        else if (operacao == OperacaoDAO.INSERCAO) {
            // On insert a null key passes. A non-null key that already exists is rejected as a
            // duplicate.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_assoc_grupo_cobranca.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro.assocgrupocobranca.ja.cadastrado"));
            }
        }

    }

    /**
     * Valida os campos relacionados à FK com LY_CURRICULO.
     *
     * @param entidadeVelha entidade SEM alterações.
     * @param entidadeNova entidade COM as alterações realizadas pelo usuário.
     * @param operacao operação a ser realizada com a entidade. (Insert, Update
     * ou Delete).
     */
    protected void validarForeignKeyFkLyAssocGrpCobLyCurric(Ly_assoc_grupo_cobranca entidadeVelha,
            Ly_assoc_grupo_cobranca entidadeNova, OperacaoDAO operacao) {
        //Operação de insert, update
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // The three columns form one composite reference, so the check needs all of them. If
            // any one is null the whole check is skipped, and a partly filled combination is never
            // looked up. On insert, entidadeVelha is never dereferenced here, because the update
            // test short-circuits on the operation first.
            if (entidadeNova.getTurno() == null
                    || entidadeNova.getCurriculo() == null
                    || entidadeNova.getCurso() == null) {
                // FK não existe na entidade, portanto, não é necessário pesquisa-la no banco de dados.
                return;
            } else {
                // Em update, não pesquisa quando todas as chaves estrangeiras são iguais às da entidade antiga.
                if (!(operacao == OperacaoDAO.ALTERACAO
                        && entidadeNova.getTurno().equals(entidadeVelha.getTurno())
                        && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())
                        && entidadeNova.getCurso().equals(entidadeVelha.getCurso()))) {
                    // continue
                } else {
                    // Reached only on update when turno, curriculo and curso all equal the old
                    // row. In that case the lookup is skipped. If even one of the three changed,
                    // the lookup below runs. An old null counts as different,
                    // because equals(null) is false.
                    return;
                }
            }
            // The query only tests whether a matching row comes back. No column value is read. All
            // three columns must match the same LY_CURRICULO row.
            String query = ""
                    + " SELECT DISTINCT 1"
                    + " FROM LY_CURRICULO"
                    + " WHERE  LY_CURRICULO.TURNO = :turno "
                    + " AND  LY_CURRICULO.CURRICULO = :curriculo "
                    + " AND  LY_CURRICULO.CURSO = :curso ";
            // The map keys must equal the named placeholders in the query text: turno, curriculo
            // and curso.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeNova.getTurno());
            params.put("curriculo", entidadeNova.getCurriculo());
            params.put("curso", entidadeNova.getCurso());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is built from operacao.toString() in lower case. It matches a
                // listed key only when that text is "insercao" or "alteracao". Any other text
                // produces a key getErrorMessage does not know, and the raw key is shown instead.
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.nao.existe.curriculo.associado.a.assocgrupocobranca"));
            }
        }
    }

    /**
     * Valida os campos relacionados à FK com LY_CURSO.
     *
     * @param entidadeVelha entidade SEM alterações.
     * @param entidadeNova entidade COM as alterações realizadas pelo usuário.
     * @param operacao operação a ser realizada com a entidade. (Insert, Update
     * ou Delete).
     */
    protected void validarForeignKeyFkLyAssocGrpCobLyCurso(Ly_assoc_grupo_cobranca entidadeVelha,
            Ly_assoc_grupo_cobranca entidadeNova, OperacaoDAO operacao) {
        //Operação de insert, update
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getCurso() == null) {
                // FK não existe na entidade, portanto, não é necessário pesquisa-la no banco de dados.
                return;
            } else {
                // Em update, não pesquisa quando a chave estrangeira é igual à da entidade antiga.
                if (!(operacao == OperacaoDAO.ALTERACAO
                        && entidadeNova.getCurso().equals(entidadeVelha.getCurso()))) {
                    // continue
                } else {
                    // Reached on update when curso equals the old value; the lookup is then skipped.
                    // On insert, and on update with a changed curso, the lookup below runs.
                    return;
                }
            }
            String query = ""
                    + " SELECT DISTINCT 1"
                    + " FROM LY_CURSO"
                    + " WHERE  LY_CURSO.CURSO = :curso ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("curso", entidadeNova.getCurso());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.nao.existe.curso.associado.a.assocgrupocobranca"));
            }
        }
    }

    /**
     * Valida os campos relacionados à FK com LY_COD_LANC.
     *
     * @param entidadeVelha entidade SEM alterações.
     * @param entidadeNova entidade COM as alterações realizadas pelo usuário.
     * @param operacao operação a ser realizada com a entidade. (Insert, Update
     * ou Delete).
     */
    protected void validarForeignKeyFkLyAssocGrCobLyCodLanc(Ly_assoc_grupo_cobranca entidadeVelha,
            Ly_assoc_grupo_cobranca entidadeNova, OperacaoDAO operacao) {
        //Operação de insert, update
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getCodigo_lanc() == null) {
                // FK não existe na entidade, portanto, não é necessário pesquisa-la no banco de dados.
                return;
            } else {
                // Em update, não pesquisa quando a chave estrangeira é igual à da entidade antiga.
                if (!(operacao == OperacaoDAO.ALTERACAO
                        && entidadeNova.getCodigo_lanc().equals(entidadeVelha.getCodigo_lanc()))) {
                    // continue
                } else {
                    // Reached on update when codigo_lanc equals the old value; the lookup is skipped.
                    // Insert and a changed codigo_lanc fall through to the query.
                    return;
                }
            }
            String query = ""
                    + " SELECT DISTINCT 1"
                    + " FROM LY_COD_LANC"
                    + " WHERE  LY_COD_LANC.CODIGO_LANC = :codigo_lanc ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("codigo_lanc", entidadeNova.getCodigo_lanc());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.nao.existe.codlanc.associado.a.assocgrupocobranca"));
            }
        }
    }

    /**
     * Valida os campos relacionados à FK com LY_GRUPO_ALUNO.
     *
     * @param entidadeVelha entidade SEM alterações.
     * @param entidadeNova entidade COM as alterações realizadas pelo usuário.
     * @param operacao operação a ser realizada com a entidade. (Insert, Update
     * ou Delete).
     */
    protected void validarForeignKeyFkLyAssGrpCobLyGrpAlu(Ly_assoc_grupo_cobranca entidadeVelha,
            Ly_assoc_grupo_cobranca entidadeNova, OperacaoDAO operacao) {
        //Operação de insert, update
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getGrupo_aluno() == null) {
                // FK não existe na entidade, portanto, não é necessário pesquisa-la no banco de dados.
                return;
            } else {
                // Em update, não pesquisa quando a chave estrangeira é igual à da entidade antiga.
                if (!(operacao == OperacaoDAO.ALTERACAO
                        && entidadeNova.getGrupo_aluno().equals(entidadeVelha.getGrupo_aluno()))) {
                    // continue
                } else {
                    // Reached on update when grupo_aluno equals the old value; the lookup is skipped.
                    // Insert and a changed grupo_aluno fall through to the query.
                    return;
                }
            }
            // The referenced column is LY_GRUPO_ALUNO.GRUPO, while the value comes from this
            // table's GRUPO_ALUNO. The placeholder keeps this table's column name.
            String query = ""
                    + " SELECT DISTINCT 1"
                    + " FROM LY_GRUPO_ALUNO"
                    + " WHERE  LY_GRUPO_ALUNO.GRUPO = :grupo_aluno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("grupo_aluno", entidadeNova.getGrupo_aluno());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.nao.existe.grupoaluno.associado.a.assocgrupocobranca"));
            }
        }
    }

    /**
     * Valida os campos relacionados à FK com LY_PERIODO_LETIVO.
     *
     * @param entidadeVelha entidade SEM alterações.
     * @param entidadeNova entidade COM as alterações realizadas pelo usuário.
     * @param operacao operação a ser realizada com a entidade. (Insert, Update
     * ou Delete).
     */
    protected void validarForeignKeyFkLyAssGrpCobLyPerLet(Ly_assoc_grupo_cobranca entidadeVelha,
            Ly_assoc_grupo_cobranca entidadeNova, OperacaoDAO operacao) {
        //Operação de insert, update
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // periodo and ano are checked together as one reference. If either is null, nothing is
            // looked up, so a lone ano or a lone periodo passes without a database check.
            if (entidadeNova.getPeriodo() == null
                    || entidadeNova.getAno() == null) {
                // FK não existe na entidade, portanto, não é necessário pesquisa-la no banco de dados.
                return;
            } else {
                // Em update, não pesquisa quando todas as chaves estrangeiras são iguais às da entidade antiga.
                if (!(operacao == OperacaoDAO.ALTERACAO
                        && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())
                        && entidadeNova.getAno().equals(entidadeVelha.getAno()))) {
                    // continue
                } else {
                    // Reached only on update when both periodo and ano equal the old row;
                    // the lookup is skipped. If either one changed, the query below
                    // runs.
                    return;
                }
            }
            // Both periodo and ano must match the same LY_PERIODO_LETIVO row. They are bound with
            // their numeric types from the entity.
            String query = ""
                    + " SELECT DISTINCT 1"
                    + " FROM LY_PERIODO_LETIVO"
                    + " WHERE  LY_PERIODO_LETIVO.PERIODO = :periodo "
                    + " AND  LY_PERIODO_LETIVO.ANO = :ano ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("periodo", entidadeNova.getPeriodo());
            params.put("ano", entidadeNova.getAno());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.nao.existe.periodoletivo.associado.a.assocgrupocobranca"));
            }
        }
    }

    /**
     * Valida os campos relacionados à FK com LY_UNIDADE_ENSINO.
     *
     * @param entidadeVelha entidade SEM alterações.
     * @param entidadeNova entidade COM as alterações realizadas pelo usuário.
     * @param operacao operação a ser realizada com a entidade. (Insert, Update
     * ou Delete).
     */
    protected void validarForeignKeyFkLyAssGrpCobLyUniEns(Ly_assoc_grupo_cobranca entidadeVelha,
            Ly_assoc_grupo_cobranca entidadeNova, OperacaoDAO operacao) {
        //Operação de insert, update
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getUnidade_ens() == null) {
                // FK não existe na entidade, portanto, não é necessário pesquisa-la no banco de dados.
                return;
            } else {
                // Em update, não pesquisa quando a chave estrangeira é igual à da entidade antiga.
                if (!(operacao == OperacaoDAO.ALTERACAO
                        && entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens()))) {
                    // continue
                } else {
                    // Reached on update when unidade_ens equals the old value; the lookup is skipped.
                    // Insert and a changed unidade_ens fall through to the query.
                    return;
                }
            }
            String query = ""
                    + " SELECT DISTINCT 1"
                    + " FROM LY_UNIDADE_ENSINO"
                    + " WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("unidade_ens", entidadeNova.getUnidade_ens());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.nao.existe.unidadeensino.associado.a.assocgrupocobranca"));
            }
        }
    }

    /**
     * Valida os campos relacionados à FK com LY_UNIDADE_FISICA.
     *
     * @param entidadeVelha entidade SEM alterações.
     * @param entidadeNova entidade COM as alterações realizadas pelo usuário.
     * @param operacao operação a ser realizada com a entidade. (Insert, Update
     * ou Delete).
     */
    protected void validarForeignKeyFkLyAssGrpCobLyUniFis(Ly_assoc_grupo_cobranca entidadeVelha,
            Ly_assoc_grupo_cobranca entidadeNova, OperacaoDAO operacao) {
        //Operação de insert, update
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getUnidade_fis() == null) {
                // FK não existe na entidade, portanto, não é necessário pesquisa-la no banco de dados.
                return;
            } else {
                // Em update, não pesquisa quando a chave estrangeira é igual à da entidade antiga.
                if (!(operacao == OperacaoDAO.ALTERACAO
                        && entidadeNova.getUnidade_fis().equals(entidadeVelha.getUnidade_fis()))) {
                    // continue
                } else {
                    // Reached on update when unidade_fis equals the old value; the lookup is skipped.
                    // Insert and a changed unidade_fis fall through to the query.
                    return;
                }
            }
            String query = ""
                    + " SELECT DISTINCT 1"
                    + " FROM LY_UNIDADE_FISICA"
                    + " WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fis ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("unidade_fis", entidadeNova.getUnidade_fis());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.nao.existe.unidadefisica.associado.a.assocgrupocobranca"));
            }
        }
    }

    /**
     * Valida os campos relacionados à FK com LY_AGREGA_ITEM_COBRANCA.
     *
     * @param entidadeVelha entidade SEM alterações.
     * @param entidadeNova entidade COM as alterações realizadas pelo usuário.
     * @param operacao operação a ser realizada com a entidade. (Insert, Update
     * ou Delete).
     */
    protected void validarForeignKeyFkLyAssGrCobLyAgrItCob(Ly_assoc_grupo_cobranca entidadeVelha,
            Ly_assoc_grupo_cobranca entidadeNova, OperacaoDAO operacao) {
        //Operação de insert, update
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // grupo_agrega_item and chave_agrega_item are checked as one pair. If either is null
            // the lookup is skipped, so one half on its own is never validated here.
            if (entidadeNova.getGrupo_agrega_item() == null
                    || entidadeNova.getChave_agrega_item() == null) {
                // FK não existe na entidade, portanto, não é necessário pesquisa-la no banco de dados.
                return;
            } else {
                // Em update, não pesquisa quando todas as chaves estrangeiras são iguais às da entidade antiga.
                if (!(operacao == OperacaoDAO.ALTERACAO
                        && entidadeNova.getGrupo_agrega_item().equals(entidadeVelha.getGrupo_agrega_item())
                        && entidadeNova.getChave_agrega_item().equals(entidadeVelha.getChave_agrega_item()))) {
                    // continue
                } else {
                    // Reached only on update when both grupo_agrega_item and chave_agrega_item
                    // equal the old row; the lookup is skipped. If either one changed, the
                    // query below runs.
                    return;
                }
            }
            // The referenced columns are GRUPO and CHAVE in LY_AGREGA_ITEM_COBRANCA, matched
            // against grupo_agrega_item and chave_agrega_item here. Both must match the same row.
            String query = ""
                    + " SELECT DISTINCT 1"
                    + " FROM LY_AGREGA_ITEM_COBRANCA"
                    + " WHERE  LY_AGREGA_ITEM_COBRANCA.GRUPO = :grupo_agrega_item "
                    + " AND  LY_AGREGA_ITEM_COBRANCA.CHAVE = :chave_agrega_item ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("grupo_agrega_item", entidadeNova.getGrupo_agrega_item());
            params.put("chave_agrega_item", entidadeNova.getChave_agrega_item());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_assoc_grupo_cobranca.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.nao.existe.agregaitemcobranca.associado.a.assocgrupocobranca"));
            }
        }
    }

    /**
     * Valida as integridades referenciais entre as entidades relacionadas a
     * entidade Ly_assoc_grupo_cobranca.
     *
     * @param entidadeVelha entidade SEM alterações.
     * @param entidadeNova entidade COM as alterações realizadas pelo usuário.
     * @param operacao operação a ser realizada com a entidade. (Insert, Update
     * ou Delete).
     */
    @Override
    protected void validarForeignKey(Ly_assoc_grupo_cobranca entidadeVelha,
            Ly_assoc_grupo_cobranca entidadeNova, OperacaoDAO operacao) {
        // The foreign-key checks run in this order, and the first failure stops the rest. Each one
        // returns straight away for operations other than insert and update, so a delete checks no
        // references.
        validarForeignKeyFkLyAssocGrpCobLyCurric(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyAssocGrpCobLyCurso(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyAssocGrCobLyCodLanc(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyAssGrpCobLyGrpAlu(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyAssGrpCobLyPerLet(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyAssGrpCobLyUniEns(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyAssGrpCobLyUniFis(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyAssGrCobLyAgrItCob(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Executa o procedimento encontrado em antes de inserir.
     */
    @Override
    protected String executePrI(Ly_assoc_grupo_cobranca entidade) {
        //Verifica se existe o procedimento.
        if (!existeEP("a_APrI_LY_ASSOC_GRUPO_COBRANCA")) {
            // When the procedure does not exist, nothing is called, the entity is left as it was
            // and the result is null. When it exists, the result is whatever the procedure put in
            // parameter 1, which may also be null.
            return null;
        }
        // The connection comes from the repository and is shared with the rest of the operation.
        // This method does not close it.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ASSOC_GRUPO_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //Recebe os parâmetros do procedimento.
            //Seta valores nulos padrões de entrada.
            stmt.setString(1, null);
            //Valores de entrada
            stmt.setBigDecimal(2, entidade.getAssoc_grupo_id() != null ? new BigDecimal(entidade.getAssoc_grupo_id()) : null);
            stmt.setString(3, entidade.getGrupo_agrega_item());
            // Numeric fields go over as BigDecimal to match the NUMERIC registered for the same
            // index below. A null field is bound as SQL NULL rather than 0.
            stmt.setBigDecimal(4, entidade.getChave_agrega_item() != null ? new BigDecimal(entidade.getChave_agrega_item()) : null);
            stmt.setString(5, entidade.getCodigo_lanc());
            stmt.setString(6, entidade.getCurso());
            stmt.setString(7, entidade.getTurno());
            stmt.setString(8, entidade.getCurriculo());
            stmt.setBigDecimal(9, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setBigDecimal(10, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(11, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(12, entidade.getDisciplina());
            stmt.setString(13, entidade.getUnidade_ens());
            stmt.setString(14, entidade.getTipo_doc());
            stmt.setString(15, entidade.getGrupo_aluno());
            stmt.setString(16, entidade.getTurma());
            stmt.setString(17, entidade.getUnidade_fis());
            stmt.setString(18, entidade.getLocal_origem());
            //Numera os parâmetros de saida.
            stmt.registerOutParameter(1, Types.VARCHAR);
            // Parameters 2 to 18 are registered as in/out so the procedure can rewrite them. Each
            // OUT type must agree with the setter used for the same index: NUMERIC where a
            // BigDecimal was bound, VARCHAR where a String was bound.
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.registerOutParameter(10, Types.NUMERIC);
            stmt.registerOutParameter(11, Types.NUMERIC);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            //Executa o procedimento armazenado.
            stmt.execute();
            //Pega o retorno caso exista.
            erro = stmt.getString(1);
            //Atribui valores de saida aos parâmetros da entidade em questão.
            entidade.setAssoc_grupo_id(stmt.getLong(2));
            // Every in/out value read below replaces the field on the caller's entity. What is
            // saved afterwards is whatever the procedure left in parameters 2 to 18, not what the
            // caller sent.
            entidade.setGrupo_agrega_item(stmt.getString(3));
            // JDBC getLong returns 0 when the OUT value is SQL NULL, so a null chave_agrega_item
            // comes back on the entity as 0. serie, ano and periodo are checked with getObject
            // first and keep null.
            entidade.setChave_agrega_item(stmt.getLong(4));
            entidade.setCodigo_lanc(stmt.getString(5));
            entidade.setCurso(stmt.getString(6));
            entidade.setTurno(stmt.getString(7));
            entidade.setCurriculo(stmt.getString(8));
            entidade.setSerie(stmt.getObject(9) == null ? null : stmt.getShort(9));
            entidade.setAno(stmt.getObject(10) == null ? null : stmt.getShort(10));
            entidade.setPeriodo(stmt.getObject(11) == null ? null : stmt.getByte(11));
            entidade.setDisciplina(stmt.getString(12));
            entidade.setUnidade_ens(stmt.getString(13));
            entidade.setTipo_doc(stmt.getString(14));
            entidade.setGrupo_aluno(stmt.getString(15));
            entidade.setTurma(stmt.getString(16));
            entidade.setUnidade_fis(stmt.getString(17));
            entidade.setLocal_origem(stmt.getString(18));
            return erro;
            //Trata as exceções do método.
        } catch (SQLException e) {
            // Whatever the error code, the failure surfaces as a TechneApplicationException that
            // carries only the driver's message text. The SQLException object itself is not passed
            // along.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Executa o procedimento encontrado em após de inserir.
     */
    @Override
    protected String executePoI(Ly_assoc_grupo_cobranca entidade) {
        //Verifica se existe o procedimento.
        if (!existeEP("a_APoI_LY_ASSOC_GRUPO_COBRANCA")) {
            // When the post-insert procedure does not exist, nothing runs and the result is null.
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ASSOC_GRUPO_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //Recebe os parâmetros do procedimento.
            //Seta valores nulos padrões de entrada.
            stmt.setString(1, null);
            //Valores de entrada
            stmt.setBigDecimal(2, entidade.getAssoc_grupo_id() != null ? new BigDecimal(entidade.getAssoc_grupo_id()) : null);
            // Same 18-parameter layout as before the insert: the message slot first, then the
            // columns in the order of getDefinicaoColunas.
            stmt.setString(3, entidade.getGrupo_agrega_item());
            stmt.setBigDecimal(4, entidade.getChave_agrega_item() != null ? new BigDecimal(entidade.getChave_agrega_item()) : null);
            stmt.setString(5, entidade.getCodigo_lanc());
            stmt.setString(6, entidade.getCurso());
            stmt.setString(7, entidade.getTurno());
            stmt.setString(8, entidade.getCurriculo());
            stmt.setBigDecimal(9, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setBigDecimal(10, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(11, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(12, entidade.getDisciplina());
            stmt.setString(13, entidade.getUnidade_ens());
            stmt.setString(14, entidade.getTipo_doc());
            stmt.setString(15, entidade.getGrupo_aluno());
            stmt.setString(16, entidade.getTurma());
            stmt.setString(17, entidade.getUnidade_fis());
            stmt.setString(18, entidade.getLocal_origem());
            //Numera os parâmetros de saida.
            stmt.registerOutParameter(1, Types.VARCHAR);
            //Executa o procedimento armazenado.
            stmt.execute();
            //Pega o retorno caso exista.
            erro = stmt.getString(1);
            // After an insert only parameter 1 is an OUT parameter, so the post-insert procedure
            // can return a message but cannot change the entity.
            return erro;
            //Trata as exceções do método.
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Executa o procedimento encontrado em antes de atualizar.
     */
    @Override
    protected String executePrU(Ly_assoc_grupo_cobranca entidadeNova, Ly_assoc_grupo_cobranca entidadeVelha) {
        //Verifica se existe o procedimento.
        if (!existeEP("a_APrU_LY_ASSOC_GRUPO_COBRANCA")) {
            // When the pre-update procedure does not exist, nothing runs, entidadeNova keeps the
            // caller's values and the result is null.
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ASSOC_GRUPO_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //Recebe os parâmetros do procedimento.
            //Seta valores nulos padrões de entrada.
            stmt.setString(1, null);
            //Valores de entrada
            stmt.setBigDecimal(2, entidadeVelha.getAssoc_grupo_id() != null ? new BigDecimal(entidadeVelha.getAssoc_grupo_id()) : null);
            // Layout of the 35 parameters: 1 is the returned message, 2 to 18 are the old row and
            // 19 to 35 are the new row, in the same column order. The old row comes first even
            // though the method receives entidadeNova first.
            stmt.setString(3, entidadeVelha.getGrupo_agrega_item());
            stmt.setBigDecimal(4, entidadeVelha.getChave_agrega_item() != null ? new BigDecimal(entidadeVelha.getChave_agrega_item()) : null);
            stmt.setString(5, entidadeVelha.getCodigo_lanc());
            stmt.setString(6, entidadeVelha.getCurso());
            stmt.setString(7, entidadeVelha.getTurno());
            stmt.setString(8, entidadeVelha.getCurriculo());
            stmt.setBigDecimal(9, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
            stmt.setBigDecimal(10, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(11, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setString(12, entidadeVelha.getDisciplina());
            stmt.setString(13, entidadeVelha.getUnidade_ens());
            stmt.setString(14, entidadeVelha.getTipo_doc());
            stmt.setString(15, entidadeVelha.getGrupo_aluno());
            stmt.setString(16, entidadeVelha.getTurma());
            stmt.setString(17, entidadeVelha.getUnidade_fis());
            stmt.setString(18, entidadeVelha.getLocal_origem());
            stmt.setBigDecimal(19, entidadeNova.getAssoc_grupo_id() != null ? new BigDecimal(entidadeNova.getAssoc_grupo_id()) : null);
            stmt.setString(20, entidadeNova.getGrupo_agrega_item());
            stmt.setBigDecimal(21, entidadeNova.getChave_agrega_item() != null ? new BigDecimal(entidadeNova.getChave_agrega_item()) : null);
            stmt.setString(22, entidadeNova.getCodigo_lanc());
            stmt.setString(23, entidadeNova.getCurso());
            stmt.setString(24, entidadeNova.getTurno());
            stmt.setString(25, entidadeNova.getCurriculo());
            stmt.setBigDecimal(26, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
            stmt.setBigDecimal(27, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(28, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setString(29, entidadeNova.getDisciplina());
            stmt.setString(30, entidadeNova.getUnidade_ens());
            stmt.setString(31, entidadeNova.getTipo_doc());
            stmt.setString(32, entidadeNova.getGrupo_aluno());
            stmt.setString(33, entidadeNova.getTurma());
            stmt.setString(34, entidadeNova.getUnidade_fis());
            stmt.setString(35, entidadeNova.getLocal_origem());
            //Numera os parâmetros de saida.
            stmt.registerOutParameter(1, Types.VARCHAR);
            // Only the new-row half, 19 to 35, is in/out. The old values in 2 to 18 are inputs
            // only, and entidadeVelha is never changed by this call.
            stmt.registerOutParameter(19, Types.NUMERIC);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.NUMERIC);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.registerOutParameter(24, Types.VARCHAR);
            stmt.registerOutParameter(25, Types.VARCHAR);
            stmt.registerOutParameter(26, Types.NUMERIC);
            stmt.registerOutParameter(27, Types.NUMERIC);
            stmt.registerOutParameter(28, Types.NUMERIC);
            stmt.registerOutParameter(29, Types.VARCHAR);
            stmt.registerOutParameter(30, Types.VARCHAR);
            stmt.registerOutParameter(31, Types.VARCHAR);
            stmt.registerOutParameter(32, Types.VARCHAR);
            stmt.registerOutParameter(33, Types.VARCHAR);
            stmt.registerOutParameter(34, Types.VARCHAR);
            stmt.registerOutParameter(35, Types.VARCHAR);
            //Executa o procedimento armazenado.
            stmt.execute();
            //Pega o retorno caso exista.
            erro = stmt.getString(1);
            //Atribui valores de saida aos parâmetros da entidade em questão.
            entidadeNova.setAssoc_grupo_id(stmt.getLong(19));
            // Values read back from 19 to 35 replace the fields on entidadeNova. As in insert, a
            // NULL chave_agrega_item comes back as 0, while serie, ano and periodo keep null.
            entidadeNova.setGrupo_agrega_item(stmt.getString(20));
            entidadeNova.setChave_agrega_item(stmt.getLong(21));
            entidadeNova.setCodigo_lanc(stmt.getString(22));
            entidadeNova.setCurso(stmt.getString(23));
            entidadeNova.setTurno(stmt.getString(24));
            entidadeNova.setCurriculo(stmt.getString(25));
            entidadeNova.setSerie(stmt.getObject(26) == null ? null : stmt.getShort(26));
            entidadeNova.setAno(stmt.getObject(27) == null ? null : stmt.getShort(27));
            entidadeNova.setPeriodo(stmt.getObject(28) == null ? null : stmt.getByte(28));
            entidadeNova.setDisciplina(stmt.getString(29));
            entidadeNova.setUnidade_ens(stmt.getString(30));
            entidadeNova.setTipo_doc(stmt.getString(31));
            entidadeNova.setGrupo_aluno(stmt.getString(32));
            entidadeNova.setTurma(stmt.getString(33));
            entidadeNova.setUnidade_fis(stmt.getString(34));
            entidadeNova.setLocal_origem(stmt.getString(35));
            return erro;
            //Trata as exceções do método.
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Executa o procedimento encontrado em após de atualizar.
     */
    @Override
    protected String executePoU(Ly_assoc_grupo_cobranca entidadeNova, Ly_assoc_grupo_cobranca entidadeVelha) {
        //Verifica se existe o procedimento.
        if (!existeEP("a_APoU_LY_ASSOC_GRUPO_COBRANCA")) {
            // When the post-update procedure does not exist, nothing runs and the result is null.
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ASSOC_GRUPO_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //Recebe os parâmetros do procedimento.
            //Seta valores nulos padrões de entrada.
            stmt.setString(1, null);
            //Valores de entrada
            stmt.setBigDecimal(2, entidadeVelha.getAssoc_grupo_id() != null ? new BigDecimal(entidadeVelha.getAssoc_grupo_id()) : null);
            // Same 35-parameter layout as before the update: old row in 2 to 18, new row in 19 to
            // 35.
            stmt.setString(3, entidadeVelha.getGrupo_agrega_item());
            stmt.setBigDecimal(4, entidadeVelha.getChave_agrega_item() != null ? new BigDecimal(entidadeVelha.getChave_agrega_item()) : null);
            stmt.setString(5, entidadeVelha.getCodigo_lanc());
            stmt.setString(6, entidadeVelha.getCurso());
            stmt.setString(7, entidadeVelha.getTurno());
            stmt.setString(8, entidadeVelha.getCurriculo());
            stmt.setBigDecimal(9, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
            stmt.setBigDecimal(10, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(11, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setString(12, entidadeVelha.getDisciplina());
            stmt.setString(13, entidadeVelha.getUnidade_ens());
            stmt.setString(14, entidadeVelha.getTipo_doc());
            stmt.setString(15, entidadeVelha.getGrupo_aluno());
            stmt.setString(16, entidadeVelha.getTurma());
            stmt.setString(17, entidadeVelha.getUnidade_fis());
            stmt.setString(18, entidadeVelha.getLocal_origem());
            stmt.setBigDecimal(19, entidadeNova.getAssoc_grupo_id() != null ? new BigDecimal(entidadeNova.getAssoc_grupo_id()) : null);
            stmt.setString(20, entidadeNova.getGrupo_agrega_item());
            stmt.setBigDecimal(21, entidadeNova.getChave_agrega_item() != null ? new BigDecimal(entidadeNova.getChave_agrega_item()) : null);
            stmt.setString(22, entidadeNova.getCodigo_lanc());
            stmt.setString(23, entidadeNova.getCurso());
            stmt.setString(24, entidadeNova.getTurno());
            stmt.setString(25, entidadeNova.getCurriculo());
            stmt.setBigDecimal(26, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
            stmt.setBigDecimal(27, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(28, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setString(29, entidadeNova.getDisciplina());
            stmt.setString(30, entidadeNova.getUnidade_ens());
            stmt.setString(31, entidadeNova.getTipo_doc());
            stmt.setString(32, entidadeNova.getGrupo_aluno());
            stmt.setString(33, entidadeNova.getTurma());
            stmt.setString(34, entidadeNova.getUnidade_fis());
            stmt.setString(35, entidadeNova.getLocal_origem());
            //Numera os parâmetros de saida.
            stmt.registerOutParameter(1, Types.VARCHAR);
            //Executa o procedimento armazenado.
            stmt.execute();
            //Pega o retorno caso exista.
            erro = stmt.getString(1);
            // After an update only parameter 1 is read back. Neither entity is changed by the
            // post-update procedure.
            return erro;
            //Trata as exceções do método.
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Executa o procedimento encontrado em antes de deletar.
     */
    @Override
    protected String executePrD(Ly_assoc_grupo_cobranca entidade) {
        //Verifica se existe o procedimento.
        if (!existeEP("a_APrD_LY_ASSOC_GRUPO_COBRANCA")) {
            // When the pre-delete procedure does not exist, nothing runs, the entity is left as it
            // was and the result is null.
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ASSOC_GRUPO_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //Recebe os parâmetros do procedimento.
            //Seta valores nulos padrões de entrada.
            stmt.setString(1, null);
            //Valores de entrada
            stmt.setBigDecimal(2, entidade.getAssoc_grupo_id() != null ? new BigDecimal(entidade.getAssoc_grupo_id()) : null);
            // Same 18-parameter layout as the insert procedures, filled from the row being
            // deleted.
            stmt.setString(3, entidade.getGrupo_agrega_item());
            stmt.setBigDecimal(4, entidade.getChave_agrega_item() != null ? new BigDecimal(entidade.getChave_agrega_item()) : null);
            stmt.setString(5, entidade.getCodigo_lanc());
            stmt.setString(6, entidade.getCurso());
            stmt.setString(7, entidade.getTurno());
            stmt.setString(8, entidade.getCurriculo());
            stmt.setBigDecimal(9, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setBigDecimal(10, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(11, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(12, entidade.getDisciplina());
            stmt.setString(13, entidade.getUnidade_ens());
            stmt.setString(14, entidade.getTipo_doc());
            stmt.setString(15, entidade.getGrupo_aluno());
            stmt.setString(16, entidade.getTurma());
            stmt.setString(17, entidade.getUnidade_fis());
            stmt.setString(18, entidade.getLocal_origem());
            //Numera os parâmetros de saida.
            stmt.registerOutParameter(1, Types.VARCHAR);
            // As before an insert, parameters 2 to 18 are in/out, so the procedure that runs
            // before a delete may change the row values.
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.registerOutParameter(10, Types.NUMERIC);
            stmt.registerOutParameter(11, Types.NUMERIC);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            //Executa o procedimento armazenado.
            stmt.execute();
            //Pega o retorno caso exista.
            erro = stmt.getString(1);
            //Atribui valores de saida aos parâmetros da entidade em questão.
            entidade.setAssoc_grupo_id(stmt.getLong(2));
            // Before a delete the procedure can rewrite the entity the same way as before an
            // insert, with the same NULL handling on numeric columns.
            entidade.setGrupo_agrega_item(stmt.getString(3));
            entidade.setChave_agrega_item(stmt.getLong(4));
            entidade.setCodigo_lanc(stmt.getString(5));
            entidade.setCurso(stmt.getString(6));
            entidade.setTurno(stmt.getString(7));
            entidade.setCurriculo(stmt.getString(8));
            entidade.setSerie(stmt.getObject(9) == null ? null : stmt.getShort(9));
            entidade.setAno(stmt.getObject(10) == null ? null : stmt.getShort(10));
            entidade.setPeriodo(stmt.getObject(11) == null ? null : stmt.getByte(11));
            entidade.setDisciplina(stmt.getString(12));
            entidade.setUnidade_ens(stmt.getString(13));
            entidade.setTipo_doc(stmt.getString(14));
            entidade.setGrupo_aluno(stmt.getString(15));
            entidade.setTurma(stmt.getString(16));
            entidade.setUnidade_fis(stmt.getString(17));
            entidade.setLocal_origem(stmt.getString(18));
            return erro;
            //Trata as exceções do método.
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Executa o procedimento encontrado em após de deletar.
     */
    @Override
    protected String executePoD(Ly_assoc_grupo_cobranca entidade) {
        //Verifica se existe o procedimento.
        if (!existeEP("a_APoD_LY_ASSOC_GRUPO_COBRANCA")) {
            // When the post-delete procedure does not exist, nothing runs and the result is null.
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ASSOC_GRUPO_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //Recebe os parâmetros do procedimento.
            //Seta valores nulos padrões de entrada.
            stmt.setString(1, null);
            //Valores de entrada
            stmt.setBigDecimal(2, entidade.getAssoc_grupo_id() != null ? new BigDecimal(entidade.getAssoc_grupo_id()) : null);
            // Same 18-parameter layout as before the delete, filled from the entity after the
            // pre-delete procedure may have changed it.
            stmt.setString(3, entidade.getGrupo_agrega_item());
            stmt.setBigDecimal(4, entidade.getChave_agrega_item() != null ? new BigDecimal(entidade.getChave_agrega_item()) : null);
            stmt.setString(5, entidade.getCodigo_lanc());
            stmt.setString(6, entidade.getCurso());
            stmt.setString(7, entidade.getTurno());
            stmt.setString(8, entidade.getCurriculo());
            stmt.setBigDecimal(9, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setBigDecimal(10, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(11, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(12, entidade.getDisciplina());
            stmt.setString(13, entidade.getUnidade_ens());
            stmt.setString(14, entidade.getTipo_doc());
            stmt.setString(15, entidade.getGrupo_aluno());
            stmt.setString(16, entidade.getTurma());
            stmt.setString(17, entidade.getUnidade_fis());
            stmt.setString(18, entidade.getLocal_origem());
            //Numera os parâmetros de saida.
            stmt.registerOutParameter(1, Types.VARCHAR);
            //Executa o procedimento armazenado.
            stmt.execute();
            //Pega o retorno caso exista.
            erro = stmt.getString(1);
            // After a delete only parameter 1 is read back, and the entity keeps the values it was
            // deleted with.
            return erro;
            //Trata as exceções do método.
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
