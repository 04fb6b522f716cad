/*
 * Validates and persists rows of table LY_DESCONTO_PLANO_PGTO for entity Ly_desconto_plano_pgto as
 * hooks of the generic ServicoDAO. validarCampos checks required fields and size limits,
 * validarPrimaryKey checks that the row exists on removal and alteration, and validarForeignKey
 * checks the course and physical unit references with SQL existence queries. Every failed check
 * throws LyceumException with text resolved by getErrorMessage. The execute* overrides call
 * optional stored procedures around insert, update and delete. The "Pr" procedures can rewrite the
 * entity's fields through out parameters, while the "Po" procedures only return an error string.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_desconto_plano_pgto;

/**
 * Classe de serviço para persistência de dados referentes a entidade DescontoPlanoPgto.
 *
 */
public abstract class ServicoDescontoPlanoPgtoDAOBase extends
        ServicoDAO<Ly_desconto_plano_pgto> {

    /**
     * Retorna o nome da tabela associada a entidade.
     */
    public String getTabela() {
        return "LY_DESCONTO_PLANO_PGTO";
    }

    /**
     * Método que retorna a definição (nome, tipo e tamanho) das colunas da tabela.
     */
    public List<DataMap> getDefinicaoColunas() {
        // Each entry holds the column name, its domain type name and its size. The sizes match the
        // limits in validarTamanhoCampos (CURSO 20, CHAVE 10, DESCONTO 14, NUM_PARCELAS 3, MES_INI
        // 2, DESCONTO_MATR 1), so if one changes, the other must change to match.
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(curso);

        DataMap chave = new DataMap();
        chave.put("nomeColuna", "CHAVE");
        chave.put("tipoColuna", "T_NUMERO");
        chave.put("tamanhoColuna", Integer.valueOf(10));
        listaColunas.add(chave);

        DataMap unidade_fisica = new DataMap();
        unidade_fisica.put("nomeColuna", "UNIDADE_FISICA");
        unidade_fisica.put("tipoColuna", "T_CODIGO");
        unidade_fisica.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(unidade_fisica);

        DataMap desc_perc_valor = new DataMap();
        desc_perc_valor.put("nomeColuna", "DESC_PERC_VALOR");
        desc_perc_valor.put("tipoColuna", "T_TIPO_TAXA");
        desc_perc_valor.put("tamanhoColuna", Integer.valueOf(15));
        listaColunas.add(desc_perc_valor);

        DataMap desconto = new DataMap();
        desconto.put("nomeColuna", "DESCONTO");
        // Size 14 is the total digit count that validarTamanhoCampos checks after rounding the
        // value to 6 decimal places.
        desconto.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
        desconto.put("tamanhoColuna", Integer.valueOf(14));
        listaColunas.add(desconto);

        DataMap turno = new DataMap();
        turno.put("nomeColuna", "TURNO");
        turno.put("tipoColuna", "T_CODIGO");
        turno.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(turno);

        DataMap curriculo = new DataMap();
        curriculo.put("nomeColuna", "CURRICULO");
        curriculo.put("tipoColuna", "T_CODIGO");
        curriculo.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(curriculo);

        DataMap num_parcelas = new DataMap();
        num_parcelas.put("nomeColuna", "NUM_PARCELAS");
        num_parcelas.put("tipoColuna", "T_NUMERO_PEQUENO");
        num_parcelas.put("tamanhoColuna", Integer.valueOf(3));
        listaColunas.add(num_parcelas);

        DataMap mes_ini = new DataMap();
        mes_ini.put("nomeColuna", "MES_INI");
        mes_ini.put("tipoColuna", "T_MES");
        mes_ini.put("tamanhoColuna", Integer.valueOf(2));
        listaColunas.add(mes_ini);

        DataMap concurso = new DataMap();
        concurso.put("nomeColuna", "CONCURSO");
        concurso.put("tipoColuna", "T_CODIGO");
        concurso.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(concurso);

        DataMap desconto_matr = new DataMap();
        desconto_matr.put("nomeColuna", "DESCONTO_MATR");
        desconto_matr.put("tipoColuna", "T_SIMNAO");
        desconto_matr.put("tamanhoColuna", Integer.valueOf(1));
        listaColunas.add(desconto_matr);

        return listaColunas;
    }

    /**
     * Traz as mensagens de erro da classe DescontoPlanoPgto.
     *
     * @param chave
     *            Chave da mensagem.
     * @return String Mensagem pertencente a chave informada.
     */
    public String getErrorMessage(String chave) {
        // Each branch uses the text from MensagemLyceum when that lookup returns something other
        // than the key itself, and otherwise uses the built-in Portuguese default. chave must not
        // be null, because chave.equals is called on it directly.
        if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.campo.curso.nao.informado")) {
            // A lookup result equal to the key means no registered message, so the method falls
            // back to the literal below. The lookup runs twice when a message exists.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo curso não informado.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curso não permitido.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.campo.chave.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo chave não informado.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.chave.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo chave não permitido.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.unidade_fisica.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo unidade_fisica não permitido.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.campo.desc_perc_valor.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo desc_perc_valor não informado.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.desc_perc_valor.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo desc_perc_valor não permitido.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.campo.desconto.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo desconto não informado.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.desconto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo desconto não permitido.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.precisao.campo.desconto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo desconto não permitido.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.turno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo turno não permitido.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.curriculo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curriculo não permitido.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.num_parcelas.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo num_parcelas não permitido.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.mes_ini.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo mes_ini não permitido.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.concurso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo concurso não permitido.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.desconto_matr.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo desconto_matr não permitido.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.descontoplanopgto.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "DescontoPlanoPgto não cadastrado.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.descontoplanopgto.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "DescontoPlanoPgto já cadastrado.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.descontoplanopgto")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Curso associado a DescontoPlanoPgto.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.descontoplanopgto")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Curso associado a DescontoPlanoPgto.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.descontoplanopgto")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe UnidadeFisica associado a DescontoPlanoPgto.";
        } else if (chave.equals("lyceum.ly_desconto_plano_pgto.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.descontoplanopgto")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe UnidadeFisica associado a DescontoPlanoPgto.";
        } else {
            // An unrecognised key is returned unchanged, so a caller sees the raw key as the
            // message rather than an exception.
            return chave;
        }
    }

    /**
     * Metodo para validar se um campo não foi informado.
     *
     * @param entidade
     *            DescontoPlanoPgto A ser verificada.
     */
    protected void validarNull(Ly_desconto_plano_pgto entidade, boolean validaIdentity) {
        // Checks run in this order and stop at the first failure, so an entity missing both curso
        // and desconto reports only curso. unidade_fisica, turno, curriculo, num_parcelas,
        // mes_ini, concurso and desconto_matr are never required here.
        if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.campo.curso.nao.informado"));
        }

        // An empty chave is rejected only when validaIdentity is true. validarCampos passes false
        // for insertion, so a new entity may arrive without a chave.
        if (Validacoes.ehNullOuVazio(entidade.getChave())) {
            if(validaIdentity){
                throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.campo.chave.nao.informado"));
            }
        }

        // desc_perc_valor and desconto are required for every operation that reaches this method,
        // whatever validaIdentity says.
        if (Validacoes.ehNullOuVazio(entidade.getDesc_perc_valor())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.campo.desc_perc_valor.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getDesconto())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.campo.desconto.nao.informado"));
        }
    }

    /**
     * Metodo para validar se o tamanho informado em cada campo é valido.
     *
     * @param entidade
     *            DescontoPlanoPgto A ser verificada.
     */
    protected void validarTamanhoCampos(Ly_desconto_plano_pgto entidade) {
        // Every size check skips null values, so required-field checks belong to validarNull
        // alone. Each check throws on the first field that is too long.
        if (entidade.getCurso() != null
                && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.curso.nao.permitido"));
        }

        // chave is measured by its decimal text. 9999999999 (10 characters) passes and 10000000000
        // (11 characters) fails. A minus sign counts as one character.
        if (entidade.getChave() != null
                && entidade.getChave().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.chave.nao.permitido"));
        }

        if (entidade.getUnidade_fisica() != null
                && entidade.getUnidade_fisica().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.unidade_fisica.nao.permitido"));
        }

        if (entidade.getDesc_perc_valor() != null
                && entidade.getDesc_perc_valor().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.desc_perc_valor.nao.permitido"));
        }

        // desconto is limited by total significant digits, not by string length.
        BigDecimal number = entidade.getDesconto();
        // Não precisamos verificar a escala/precision se o número é nulo.
        if (!Validacoes.ehNullOuVazio(number)) {
            // The value is rounded to 6 decimal places and trailing zeros are removed before
            // precision is measured. For example, 1234567890123.5 has precision 14 and passes,
            // while 12345678901234.5 has precision 15 and throws. 0.12345678 rounds to 0.123457
            // (precision 6). 100 becomes 1E+2 (precision 1).
            number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 14) {
                throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.desconto.nao.permitido"));
            }
        }

        if (entidade.getTurno() != null
                && entidade.getTurno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.turno.nao.permitido"));
        }

        if (entidade.getCurriculo() != null
                && entidade.getCurriculo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.curriculo.nao.permitido"));
        }

        // num_parcelas is measured by its text form: 999 passes and 1000 fails.
        if (entidade.getNum_parcelas() != null
                && entidade.getNum_parcelas().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.num_parcelas.nao.permitido"));
        }

        // mes_ini fails from 100 upward (three characters), and also for -10 through -99 because
        // the minus sign counts.
        if (entidade.getMes_ini() != null
                && entidade.getMes_ini().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.mes_ini.nao.permitido"));
        }

        if (entidade.getConcurso() != null
                && entidade.getConcurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.concurso.nao.permitido"));
        }

        // desconto_matr allows at most one character.
        if (entidade.getDesconto_matr() != null
                && entidade.getDesconto_matr().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.tamanho.campo.desconto_matr.nao.permitido"));
        }
    }

    /**
     * Metodo que realiza a chamada dos metodos que validam os campos não nulos e o tamanho desses campos.
     *
     * @param entidadeVelha
     *            DescontoPlanoPgto Antiga a ser verificada.
     * @param entidadeNova
     *            DescontoPlanoPgto Nova a ser verificada.
     * @param operacao
     *            Operação que está sendo realidada entre os DAOs (inserção, remoção ou alteração).
     */
    @Override
    protected void validarCampos(Ly_desconto_plano_pgto entidadeVelha, Ly_desconto_plano_pgto entidadeNova,
            OperacaoDAO operacao) {
        // Insertion checks only the new entity and does not require chave. Any operation other
        // than the three handled here validates nothing.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal only the old entity exists to check, and chave is required because the
            // row must be identified.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Alteration validates the new state before the old one, so a fault in the new values
            // is reported first. chave is required on both.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Metodo que realiza a validação da PK caso a entidade exista ou não no banco dependendo da operação realizada.
     *
     * @param entidadeVelha
     *            DescontoPlanoPgto Antiga a ser verificada.
     * @param entidadeNova
     *            DescontoPlanoPgto Nova a ser verificada.
     * @param operacao
     *            Operação que está sendo realidada entre os DAOs (inserção, remoção ou alteração).
     */
    @Override
    protected void validarPrimaryKey(Ly_desconto_plano_pgto entidadeVelha, Ly_desconto_plano_pgto entidadeNova,
            OperacaoDAO operacao) {
        // Removal fails when the old entity has no primary key or the repository finds no row for
        // it. Insertion gets no primary-key check in this method.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_desconto_plano_pgto.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.descontoplanopgto.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On alteration a null primary key on the new entity skips the existence query, so
            // only a non-null key that is absent from the table is rejected.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_desconto_plano_pgto.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro.descontoplanopgto.nao.cadastrado"));
            }
        }
    }

    /**
     * Método que valida a FK_LY_DESC_PLPG_LY_CURSO, de DescontoPlanoPgto para Curso.
     *
     * @param entidadeVelha Objeto entidade antiga.
     * @param entidadeNova Objeto entidade a ser inserida.
     * @param operacao Operação realizada.
     */
    protected void validarForeignKeyFkLyDescPlpgLyCurso(Ly_desconto_plano_pgto entidadeVelha, Ly_desconto_plano_pgto entidadeNova,
            OperacaoDAO operacao) {
        // Removal is never checked against the course table.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null curso is not looked up, so the reference is optional at this level. An empty
            // string is still queried.
            if (entidadeNova.getCurso() == null) {
                return;
            }
            // On alteration an unchanged curso is trusted without a query. Only a value that
            // differs from the old entity's curso, including a change from null, hits the
            // database.
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
                    return;
                }
            }

            // The named parameter :curso is bound from the map below, and any matching row counts
            // as a match.
            String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("curso", entidadeNova.getCurso());
            // The message key is built from the lowercased operation text. For this to resolve to
            // a message, the result must read insercao or alteracao, as the keys in
            // getErrorMessage do. Otherwise the raw key becomes the exception text.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro." + operacao.toString().toLowerCase()
                            + ".nao.permitida.nao.existe.curso.associado.a.descontoplanopgto"));
            }
        }
    }
    /**
     * Método que valida a FK_LY_DESC_PLPG_LY_UNFIS, de DescontoPlanoPgto para UnidadeFisica.
     *
     * @param entidadeVelha Objeto entidade antiga.
     * @param entidadeNova Objeto entidade a ser inserida.
     * @param operacao Operação realizada.
     */
    protected void validarForeignKeyFkLyDescPlpgLyUnfis(Ly_desconto_plano_pgto entidadeVelha, Ly_desconto_plano_pgto entidadeNova,
            OperacaoDAO operacao) {
        // This follows the same flow as the course check: only insertion and alteration are
        // checked, a null value is skipped, and an unchanged value on alteration needs no query.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getUnidade_fisica() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getUnidade_fisica().equals(entidadeVelha.getUnidade_fisica())) {
                    return;
                }
            }

            // The lookup compares against column UNIDADE_FIS of LY_UNIDADE_FISICA, bound through
            // the :unidade_fisica parameter.
            String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fisica ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("unidade_fisica", entidadeNova.getUnidade_fisica());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_desconto_plano_pgto.cadastro." + operacao.toString().toLowerCase()
                            + ".nao.permitida.nao.existe.unidadefisica.associado.a.descontoplanopgto"));
            }
        }
    }

    /**
     * Método que executa as validações de chave estrangeira de DescontoPlanoPgto.
     *
     * @param entidadeVelha Objeto entidade antiga.
     * @param entidadeNova Objeto entidade a ser inserida.
     * @param operacao Operação realizada.
     */
    @Override
    protected void validarForeignKey(Ly_desconto_plano_pgto entidadeVelha, Ly_desconto_plano_pgto entidadeNova,
            OperacaoDAO operacao) {
        // The course reference is checked first, so when both references are invalid the course
        // message is the one thrown.
        this.validarForeignKeyFkLyDescPlpgLyCurso(entidadeVelha, entidadeNova, operacao);
        this.validarForeignKeyFkLyDescPlpgLyUnfis(entidadeVelha, entidadeNova, operacao);
    }

	@Override
	protected String executePrI(Ly_desconto_plano_pgto entidade) {
		// When the optional procedure does not exist, null is returned, the call is skipped and
		// the entity is left untouched.
		if (!existeEP("a_APrI_LY_DESCONTO_PLANO_PGTO")) {
			 return null;
		 }

		 // try-with-resources closes only the statement. The connection obtained from the
		 // repository stays open.
		 Connection conn = getRepositorio().getConnection();
		 String erro = "";

		 try (CallableStatement stmt = conn.prepareCall(
			 "{call a_APrI_LY_DESCONTO_PLANO_PGTO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			 // Parameter 1 is sent as null and read back as the procedure's error text. Parameters
			 // 2 to 12 carry the entity's columns in table order.
			 stmt.setString(1,null);
			 stmt.setString(2,entidade.getCurso());
			 // Numeric key and count fields are sent as BigDecimal, with null passed through when
			 // the field is empty.
			 stmt.setBigDecimal(3,entidade.getChave() !=null ?new BigDecimal(entidade.getChave()):null);
			 stmt.setString(4,entidade.getUnidade_fisica());
			 stmt.setString(5,entidade.getDesc_perc_valor());
			 stmt.setBigDecimal(6,entidade.getDesconto());
			 stmt.setString(7,entidade.getTurno());
			 stmt.setString(8,entidade.getCurriculo());
			 stmt.setBigDecimal(9,entidade.getNum_parcelas() !=null ?new BigDecimal(entidade.getNum_parcelas()):null);
			 stmt.setBigDecimal(10,entidade.getMes_ini() !=null ?new BigDecimal(entidade.getMes_ini()):null);
			 stmt.setString(11,entidade.getConcurso());
			 stmt.setString(12,entidade.getDesconto_matr());
			 // All twelve parameters are registered as outputs, so the procedure can rewrite any
			 // column before the insert.
			 stmt.registerOutParameter(1,Types.VARCHAR);
			 stmt.registerOutParameter(2,Types.VARCHAR);
			 stmt.registerOutParameter(3,Types.NUMERIC);
			 stmt.registerOutParameter(4,Types.VARCHAR);
			 stmt.registerOutParameter(5,Types.VARCHAR);
			 stmt.registerOutParameter(6,Types.DECIMAL);
			 stmt.registerOutParameter(7,Types.VARCHAR);
			 stmt.registerOutParameter(8,Types.VARCHAR);
			 stmt.registerOutParameter(9,Types.NUMERIC);
			 stmt.registerOutParameter(10,Types.NUMERIC);
			 stmt.registerOutParameter(11,Types.VARCHAR);
			 stmt.registerOutParameter(12,Types.CHAR);

		 	stmt.execute();

			 // The error text is returned as received. Interpreting a non-null value is left to
			 // the caller in ServicoDAO.
			 erro = stmt.getString(1);
			 // Every field of the entity is overwritten from the outputs, including fields the
			 // procedure left unchanged, which come back as they were sent.
			 entidade.setCurso(stmt.getString(2));
			 // An absent chave, num_parcelas or mes_ini keeps null.
			 entidade.setChave(stmt.getObject(3) == null ? null : stmt.getLong(3));
			 entidade.setUnidade_fisica(stmt.getString(4));
			 entidade.setDesc_perc_valor(stmt.getString(5));
			 entidade.setDesconto(stmt.getBigDecimal(6));
			 entidade.setTurno(stmt.getString(7));
			 entidade.setCurriculo(stmt.getString(8));
			 entidade.setNum_parcelas(stmt.getObject(9) == null ? null : stmt.getShort(9));
			 entidade.setMes_ini(stmt.getObject(10) == null ? null : stmt.getByte(10));
			 entidade.setConcurso(stmt.getString(11));
			 entidade.setDesconto_matr(stmt.getString(12));

		 	return erro;
		 } catch (SQLException e) {
			 if (e.getErrorCode() > 50000) {
				 throw new TechneApplicationException(e.getMessage());
			 }
			 throw new TechneApplicationException(e.getMessage());
		 }
	 }

	@Override
	protected String executePoI(Ly_desconto_plano_pgto entidade) {
		// The post-insert procedure receives the same twelve values as the pre-insert one.
		if (!existeEP("a_APoI_LY_DESCONTO_PLANO_PGTO")) {
			 return null;
		 }

		 Connection conn = getRepositorio().getConnection();
		 String erro = "";

		 try (CallableStatement stmt = conn.prepareCall(
			 "{call a_APoI_LY_DESCONTO_PLANO_PGTO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			 stmt.setString(1,null);
			 stmt.setString(2,entidade.getCurso());
			 stmt.setBigDecimal(3,entidade.getChave() !=null ?new BigDecimal(entidade.getChave()):null);
			 stmt.setString(4,entidade.getUnidade_fisica());
			 stmt.setString(5,entidade.getDesc_perc_valor());
			 stmt.setBigDecimal(6,entidade.getDesconto());
			 stmt.setString(7,entidade.getTurno());
			 stmt.setString(8,entidade.getCurriculo());
			 stmt.setBigDecimal(9,entidade.getNum_parcelas() !=null ?new BigDecimal(entidade.getNum_parcelas()):null);
			 stmt.setBigDecimal(10,entidade.getMes_ini() !=null ?new BigDecimal(entidade.getMes_ini()):null);
			 stmt.setString(11,entidade.getConcurso());
			 stmt.setString(12,entidade.getDesconto_matr());
			 // Only parameter 1 is an output here, so the entity is never changed after insertion
			 // and only the error text is returned.
			 stmt.registerOutParameter(1,Types.VARCHAR);

		 	stmt.execute();

			 erro = stmt.getString(1);

		 	return erro;
		 } catch (SQLException e) {
			 if (e.getErrorCode() > 50000) {
				 throw new TechneApplicationException(e.getMessage());
			 }
			 throw new TechneApplicationException(e.getMessage());
		 }
	 }

	@Override
	protected String executePrU(Ly_desconto_plano_pgto entidadeNova, Ly_desconto_plano_pgto entidadeVelha) {
		// The pre-update procedure receives both versions of the row and may rewrite the new one.
		if (!existeEP("a_APrU_LY_DESCONTO_PLANO_PGTO")) {
			 return null;
		 }

		 Connection conn = getRepositorio().getConnection();
		 String erro = "";

		 try (CallableStatement stmt = conn.prepareCall(
			 "{call a_APrU_LY_DESCONTO_PLANO_PGTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			 // Parameters 2 to 12 are the old entity's columns (inputs only). Parameters 13 to 23
			 // are the new entity's columns in the same order.
			 stmt.setString(1,null);
			 stmt.setString(2,entidadeVelha.getCurso());
			 stmt.setBigDecimal(3,entidadeVelha.getChave() !=null ?new BigDecimal(entidadeVelha.getChave()):null);
			 stmt.setString(4,entidadeVelha.getUnidade_fisica());
			 stmt.setString(5,entidadeVelha.getDesc_perc_valor());
			 stmt.setBigDecimal(6,entidadeVelha.getDesconto());
			 stmt.setString(7,entidadeVelha.getTurno());
			 stmt.setString(8,entidadeVelha.getCurriculo());
			 stmt.setBigDecimal(9,entidadeVelha.getNum_parcelas() !=null ?new BigDecimal(entidadeVelha.getNum_parcelas()):null);
			 stmt.setBigDecimal(10,entidadeVelha.getMes_ini() !=null ?new BigDecimal(entidadeVelha.getMes_ini()):null);
			 stmt.setString(11,entidadeVelha.getConcurso());
			 stmt.setString(12,entidadeVelha.getDesconto_matr());
			 stmt.setString(13,entidadeNova.getCurso());
			 stmt.setBigDecimal(14,entidadeNova.getChave() !=null ?new BigDecimal(entidadeNova.getChave()):null);
			 stmt.setString(15,entidadeNova.getUnidade_fisica());
			 stmt.setString(16,entidadeNova.getDesc_perc_valor());
			 stmt.setBigDecimal(17,entidadeNova.getDesconto());
			 stmt.setString(18,entidadeNova.getTurno());
			 stmt.setString(19,entidadeNova.getCurriculo());
			 stmt.setBigDecimal(20,entidadeNova.getNum_parcelas() !=null ?new BigDecimal(entidadeNova.getNum_parcelas()):null);
			 stmt.setBigDecimal(21,entidadeNova.getMes_ini() !=null ?new BigDecimal(entidadeNova.getMes_ini()):null);
			 stmt.setString(22,entidadeNova.getConcurso());
			 stmt.setString(23,entidadeNova.getDesconto_matr());
			 // Only the error slot and the new-entity slots 13 to 23 are outputs, so the old
			 // values cannot be changed by the procedure.
			 stmt.registerOutParameter(1,Types.VARCHAR);
			 stmt.registerOutParameter(13,Types.VARCHAR);
			 stmt.registerOutParameter(14,Types.NUMERIC);
			 stmt.registerOutParameter(15,Types.VARCHAR);
			 stmt.registerOutParameter(16,Types.VARCHAR);
			 stmt.registerOutParameter(17,Types.DECIMAL);
			 stmt.registerOutParameter(18,Types.VARCHAR);
			 stmt.registerOutParameter(19,Types.VARCHAR);
			 stmt.registerOutParameter(20,Types.NUMERIC);
			 stmt.registerOutParameter(21,Types.NUMERIC);
			 stmt.registerOutParameter(22,Types.VARCHAR);
			 stmt.registerOutParameter(23,Types.CHAR);

		 	stmt.execute();

			 erro = stmt.getString(1);
			 // The values read back here replace every field of entidadeNova. A NULL chave comes
			 // back as 0; num_parcelas and mes_ini keep null.
			 entidadeNova.setCurso(stmt.getString(13));
			 entidadeNova.setChave(stmt.getLong(14));
			 entidadeNova.setUnidade_fisica(stmt.getString(15));
			 entidadeNova.setDesc_perc_valor(stmt.getString(16));
			 entidadeNova.setDesconto(stmt.getBigDecimal(17));
			 entidadeNova.setTurno(stmt.getString(18));
			 entidadeNova.setCurriculo(stmt.getString(19));
			 entidadeNova.setNum_parcelas(stmt.getObject(20) == null ? null : stmt.getShort(20));
			 entidadeNova.setMes_ini(stmt.getObject(21) == null ? null : stmt.getByte(21));
			 entidadeNova.setConcurso(stmt.getString(22));
			 entidadeNova.setDesconto_matr(stmt.getString(23));

		 	return erro;
		 } catch (SQLException e) {
			 if (e.getErrorCode() > 50000) {
				 throw new TechneApplicationException(e.getMessage());
			 }
			 throw new TechneApplicationException(e.getMessage());
		 }
	 }

	@Override
	protected String executePoU(Ly_desconto_plano_pgto entidadeNova, Ly_desconto_plano_pgto entidadeVelha) {
		// The post-update procedure gets the same 23 parameters as the pre-update one, but only
		// the error text comes back. Neither entity is modified.
		if (!existeEP("a_APoU_LY_DESCONTO_PLANO_PGTO")) {
			 return null;
		 }

		 Connection conn = getRepositorio().getConnection();
		 String erro = "";

		 try (CallableStatement stmt = conn.prepareCall(
			 "{call a_APoU_LY_DESCONTO_PLANO_PGTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			 stmt.setString(1,null);
			 stmt.setString(2,entidadeVelha.getCurso());
			 stmt.setBigDecimal(3,entidadeVelha.getChave() !=null ?new BigDecimal(entidadeVelha.getChave()):null);
			 stmt.setString(4,entidadeVelha.getUnidade_fisica());
			 stmt.setString(5,entidadeVelha.getDesc_perc_valor());
			 stmt.setBigDecimal(6,entidadeVelha.getDesconto());
			 stmt.setString(7,entidadeVelha.getTurno());
			 stmt.setString(8,entidadeVelha.getCurriculo());
			 stmt.setBigDecimal(9,entidadeVelha.getNum_parcelas() !=null ?new BigDecimal(entidadeVelha.getNum_parcelas()):null);
			 stmt.setBigDecimal(10,entidadeVelha.getMes_ini() !=null ?new BigDecimal(entidadeVelha.getMes_ini()):null);
			 stmt.setString(11,entidadeVelha.getConcurso());
			 stmt.setString(12,entidadeVelha.getDesconto_matr());
			 stmt.setString(13,entidadeNova.getCurso());
			 stmt.setBigDecimal(14,entidadeNova.getChave() !=null ?new BigDecimal(entidadeNova.getChave()):null);
			 stmt.setString(15,entidadeNova.getUnidade_fisica());
			 stmt.setString(16,entidadeNova.getDesc_perc_valor());
			 stmt.setBigDecimal(17,entidadeNova.getDesconto());
			 stmt.setString(18,entidadeNova.getTurno());
			 stmt.setString(19,entidadeNova.getCurriculo());
			 stmt.setBigDecimal(20,entidadeNova.getNum_parcelas() !=null ?new BigDecimal(entidadeNova.getNum_parcelas()):null);
			 stmt.setBigDecimal(21,entidadeNova.getMes_ini() !=null ?new BigDecimal(entidadeNova.getMes_ini()):null);
			 stmt.setString(22,entidadeNova.getConcurso());
			 stmt.setString(23,entidadeNova.getDesconto_matr());
			 // Parameter 1 is the only output, so any values the procedure returns in slots 2 to
			 // 23 are ignored.
			 stmt.registerOutParameter(1,Types.VARCHAR);

		 	stmt.execute();

			 erro = stmt.getString(1);

		 	return erro;
		 } catch (SQLException e) {
			 if (e.getErrorCode() > 50000) {
				 throw new TechneApplicationException(e.getMessage());
			 }
			 throw new TechneApplicationException(e.getMessage());
		 }
	 }

	@Override
	protected String executePrD(Ly_desconto_plano_pgto entidade) {
		// The pre-delete procedure can rewrite the entity through the same twelve in/out
		// parameters as the pre-insert procedure.
		if (!existeEP("a_APrD_LY_DESCONTO_PLANO_PGTO")) {
			 return null;
		 }

		 Connection conn = getRepositorio().getConnection();
		 String erro = "";

		 try (CallableStatement stmt = conn.prepareCall(
			 "{call a_APrD_LY_DESCONTO_PLANO_PGTO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			 stmt.setString(1,null);
			 stmt.setString(2,entidade.getCurso());
			 stmt.setBigDecimal(3,entidade.getChave() !=null ?new BigDecimal(entidade.getChave()):null);
			 stmt.setString(4,entidade.getUnidade_fisica());
			 stmt.setString(5,entidade.getDesc_perc_valor());
			 stmt.setBigDecimal(6,entidade.getDesconto());
			 stmt.setString(7,entidade.getTurno());
			 stmt.setString(8,entidade.getCurriculo());
			 stmt.setBigDecimal(9,entidade.getNum_parcelas() !=null ?new BigDecimal(entidade.getNum_parcelas()):null);
			 stmt.setBigDecimal(10,entidade.getMes_ini() !=null ?new BigDecimal(entidade.getMes_ini()):null);
			 stmt.setString(11,entidade.getConcurso());
			 stmt.setString(12,entidade.getDesconto_matr());
			 stmt.registerOutParameter(1,Types.VARCHAR);
			 stmt.registerOutParameter(2,Types.VARCHAR);
			 stmt.registerOutParameter(3,Types.NUMERIC);
			 stmt.registerOutParameter(4,Types.VARCHAR);
			 stmt.registerOutParameter(5,Types.VARCHAR);
			 stmt.registerOutParameter(6,Types.DECIMAL);
			 stmt.registerOutParameter(7,Types.VARCHAR);
			 stmt.registerOutParameter(8,Types.VARCHAR);
			 stmt.registerOutParameter(9,Types.NUMERIC);
			 stmt.registerOutParameter(10,Types.NUMERIC);
			 stmt.registerOutParameter(11,Types.VARCHAR);
			 stmt.registerOutParameter(12,Types.CHAR);

		 	stmt.execute();

			 erro = stmt.getString(1);
			 entidade.setCurso(stmt.getString(2));
			 // chave is read with getLong without a null test, so a NULL output becomes 0 here,
			 // while num_parcelas and mes_ini keep null.
			 entidade.setChave(stmt.getLong(3));
			 entidade.setUnidade_fisica(stmt.getString(4));
			 entidade.setDesc_perc_valor(stmt.getString(5));
			 entidade.setDesconto(stmt.getBigDecimal(6));
			 entidade.setTurno(stmt.getString(7));
			 entidade.setCurriculo(stmt.getString(8));
			 entidade.setNum_parcelas(stmt.getObject(9) == null ? null : stmt.getShort(9));
			 entidade.setMes_ini(stmt.getObject(10) == null ? null : stmt.getByte(10));
			 entidade.setConcurso(stmt.getString(11));
			 entidade.setDesconto_matr(stmt.getString(12));

		 	return erro;
		 } catch (SQLException e) {
			 if (e.getErrorCode() > 50000) {
				 throw new TechneApplicationException(e.getMessage());
			 }
			 throw new TechneApplicationException(e.getMessage());
		 }
	 }

	@Override
	protected String executePoD(Ly_desconto_plano_pgto entidade) {
		// The post-delete procedure receives the deleted row's values.
		if (!existeEP("a_APoD_LY_DESCONTO_PLANO_PGTO")) {
			 return null;
		 }

		 Connection conn = getRepositorio().getConnection();
		 String erro = "";

		 try (CallableStatement stmt = conn.prepareCall(
			 "{call a_APoD_LY_DESCONTO_PLANO_PGTO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			 stmt.setString(1,null);
			 stmt.setString(2,entidade.getCurso());
			 stmt.setBigDecimal(3,entidade.getChave() !=null ?new BigDecimal(entidade.getChave()):null);
			 stmt.setString(4,entidade.getUnidade_fisica());
			 stmt.setString(5,entidade.getDesc_perc_valor());
			 stmt.setBigDecimal(6,entidade.getDesconto());
			 stmt.setString(7,entidade.getTurno());
			 stmt.setString(8,entidade.getCurriculo());
			 stmt.setBigDecimal(9,entidade.getNum_parcelas() !=null ?new BigDecimal(entidade.getNum_parcelas()):null);
			 stmt.setBigDecimal(10,entidade.getMes_ini() !=null ?new BigDecimal(entidade.getMes_ini()):null);
			 stmt.setString(11,entidade.getConcurso());
			 stmt.setString(12,entidade.getDesconto_matr());
			 // Only the error text is read back, so the entity stays as it was passed in.
			 stmt.registerOutParameter(1,Types.VARCHAR);

		 	stmt.execute();

			 erro = stmt.getString(1);

		 	return erro;
		 } catch (SQLException e) {
			 if (e.getErrorCode() > 50000) {
				 throw new TechneApplicationException(e.getMessage());
			 }
			 throw new TechneApplicationException(e.getMessage());
		 }
	 }

}
