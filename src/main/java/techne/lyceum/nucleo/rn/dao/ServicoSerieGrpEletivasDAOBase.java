/*
 * Supplies the table-specific parts of a ServicoDAO for LY_SERIE_GRP_ELETIVAS rows carried in
 * Ly_serie_grp_eletivas objects: the table name, a column catalogue, message texts and the checks
 * run before writes. validarCampos runs the required-field checks and then the length checks.
 * validarPrimaryKey asks the repository whether the key exists, and validarForeignKey runs two
 * existence queries against LY_SERIE and LY_GRUPO_ELETIVAS; every failure throws LyceumException
 * with text from getErrorMessage. The six execute hooks each ask existeEP whether an optional
 * database procedure exists. When it does, the hook passes the row's sixteen column values (old
 * and new for updates) and reads an error text back from parameter 1. The executePr hooks also
 * copy the procedure's output values back into the entity, so whatever the procedure returns
 * replaces the entity's fields.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_serie_grp_eletivas;

/**
 * Being abstract, it is used through a subclass. The sizes in getDefinicaoColunas, the limits in
 * validarTamanhoCampos and the positional procedure parameters all describe the same sixteen
 * columns in the same order, so a column change has to be applied in all three places.
 */
public abstract class ServicoSerieGrpEletivasDAOBase extends ServicoDAO<Ly_serie_grp_eletivas> {

    /**
     * Physical table name used by the ServicoDAO machinery; the procedure names in the execute
     * hooks repeat it as a suffix, so a rename affects both.
     */
    public String getTabela() {
        return "LY_SERIE_GRP_ELETIVAS";
    }

    /**
     * Builds the column catalogue as sixteen DataMap descriptors, each with keys nomeColuna,
     * tipoColuna and tamanhoColuna. They come in the same order the execute hooks bind parameters
     * 2 to 17: four T_CODIGO columns of width 20, two T_NUMERO_PEQUENO columns of size 3, then
     * FL_FIELD_01 to FL_FIELD_10 at 2000 each.
     */
    public List<DataMap> getDefinicaoColunas() {
        // A new list is created on every call, so a caller that modifies the returned list does
        // not affect later calls.
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        // The four T_CODIGO columns (CURSO, TURNO, CURRICULO, GRUPO_DISC) are the ones
        // validarTamanhoCampos limits to 20 characters and the foreign-key checks use to find
        // parent rows.
        DataMap curso = new DataMap();
        curso.put("nomeColuna","CURSO");
        curso.put("tipoColuna","T_CODIGO");
        curso.put("tamanhoColuna",20);
        listaColunas.add(curso);
        DataMap turno = new DataMap();
        turno.put("nomeColuna","TURNO");
        turno.put("tipoColuna","T_CODIGO");
        turno.put("tamanhoColuna",20);
        listaColunas.add(turno);
        DataMap curriculo = new DataMap();
        curriculo.put("nomeColuna","CURRICULO");
        curriculo.put("tipoColuna","T_CODIGO");
        curriculo.put("tamanhoColuna",20);
        listaColunas.add(curriculo);
        DataMap grupo_disc = new DataMap();
        grupo_disc.put("nomeColuna","GRUPO_DISC");
        grupo_disc.put("tipoColuna","T_CODIGO");
        grupo_disc.put("tamanhoColuna",20);
        listaColunas.add(grupo_disc);
        // SERIE is numeric. validarTamanhoCampos enforces its size 3 as at most three characters
        // of its decimal text, sign included.
        DataMap serie = new DataMap();
        serie.put("nomeColuna","SERIE");
        serie.put("tipoColuna","T_NUMERO_PEQUENO");
        serie.put("tamanhoColuna",3);
        listaColunas.add(serie);
        // NUM_DISCIPLINAS_MATRICULA shares SERIE's type and size, but it is the only one of the
        // first six columns that validarNull does not require.
        DataMap num_disciplinas_matricula = new DataMap();
        num_disciplinas_matricula.put("nomeColuna","NUM_DISCIPLINAS_MATRICULA");
        num_disciplinas_matricula.put("tipoColuna","T_NUMERO_PEQUENO");
        num_disciplinas_matricula.put("tamanhoColuna",3);
        listaColunas.add(num_disciplinas_matricula);
        // The ten FL_FIELD columns share one shape: none is required, and each is limited to 2000
        // characters by validarTamanhoCampos.
        DataMap fl_field_01 = new DataMap();
        fl_field_01.put("nomeColuna","FL_FIELD_01");
        fl_field_01.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_01.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_01);
        DataMap fl_field_02 = new DataMap();
        fl_field_02.put("nomeColuna","FL_FIELD_02");
        fl_field_02.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_02.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_02);
        DataMap fl_field_03 = new DataMap();
        fl_field_03.put("nomeColuna","FL_FIELD_03");
        fl_field_03.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_03.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_03);
        DataMap fl_field_04 = new DataMap();
        fl_field_04.put("nomeColuna","FL_FIELD_04");
        fl_field_04.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_04.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_04);
        DataMap fl_field_05 = new DataMap();
        fl_field_05.put("nomeColuna","FL_FIELD_05");
        fl_field_05.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_05.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_05);
        DataMap fl_field_06 = new DataMap();
        fl_field_06.put("nomeColuna","FL_FIELD_06");
        fl_field_06.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_06.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_06);
        DataMap fl_field_07 = new DataMap();
        fl_field_07.put("nomeColuna","FL_FIELD_07");
        fl_field_07.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_07.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_07);
        DataMap fl_field_08 = new DataMap();
        fl_field_08.put("nomeColuna","FL_FIELD_08");
        fl_field_08.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_08.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_08);
        DataMap fl_field_09 = new DataMap();
        fl_field_09.put("nomeColuna","FL_FIELD_09");
        fl_field_09.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_09.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_09);
        DataMap fl_field_10 = new DataMap();
        fl_field_10.put("nomeColuna","FL_FIELD_10");
        fl_field_10.put("tipoColuna","T_ALFAEXTRALARGE");
        fl_field_10.put("tamanhoColuna",2000);
        listaColunas.add(fl_field_10);
        return listaColunas;
    }

    /**
     * Maps a message key to display text through a chain of exact string comparisons covering the
     * twenty-seven keys this class raises. For a known key, the result of MensagemLyceum.get is
     * used when it differs from the key itself; when the lookup hands back the key unchanged, the
     * hard-coded Portuguese fallback is returned instead. chave must not be null, because the
     * first comparison calls chave.equals.
     */
    public String getErrorMessage(String chave) {

        // Required-field keys and size keys alternate per column, in the same column order the
        // validators use.
        if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.campo.curso.nao.informado")) {
            // Worked case: if MensagemLyceum.get returns a configured sentence, that sentence is
            // returned. If it returns the key string itself, this test is false and the method
            // returns "Campo curso não informado.". Every branch below repeats this pattern,
            // calling MensagemLyceum.get twice on a hit.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo curso não informado.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo curso não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.campo.turno.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo turno não informado.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.turno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo turno não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.campo.curriculo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo curriculo não informado.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.curriculo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo curriculo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.campo.grupo_disc.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo grupo_disc não informado.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.grupo_disc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo grupo_disc não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.campo.serie.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo serie não informado.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.serie.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo serie não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.num_disciplinas_matricula.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_disciplinas_matricula não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_01 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_02 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_03 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_04 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_05 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_06 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_07 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_08 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_09 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_10 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.seriegrpeletivas.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "SerieGrpEletivas não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.seriegrpeletivas.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "SerieGrpEletivas já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.seriegrpeletivas")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Serie associado a SerieGrpEletivas.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.seriegrpeletivas")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Serie associado a SerieGrpEletivas.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.insercao.nao.permitida.nao.existe.grupoeletivas.associado.a.seriegrpeletivas")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe GrupoEletivas associado a SerieGrpEletivas.";
            }
        } else if (chave.equals("lyceum.ly_serie_grp_eletivas.cadastro.alteracao.nao.permitida.nao.existe.grupoeletivas.associado.a.seriegrpeletivas")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe GrupoEletivas associado a SerieGrpEletivas.";
            }
        }
        // Unknown keys, including an assembled key that matches no branch, come back unchanged, so
        // the caller always receives a non-null string to put in the exception.
        return chave;
    }

    //##########################################
    //############## VALIDACOES ################
    //##########################################

    protected void validarNull(Ly_serie_grp_eletivas entidade, boolean validaIdentity) {
        // Required-field check used by validarCampos. It tests curso, turno, curriculo, grupo_disc
        // and serie in that order, and the first one Validacoes.ehNullOuVazio flags throws. An
        // entity missing both curso and serie therefore reports only curso.
        // num_disciplinas_matricula and the FL_FIELD columns are not examined.
        if ((Validacoes.ehNullOuVazio(entidade.getCurso()))) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.campo.curso.nao.informado"));
        }
        if ((Validacoes.ehNullOuVazio(entidade.getTurno()))) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.campo.turno.nao.informado"));
        }
        if ((Validacoes.ehNullOuVazio(entidade.getCurriculo()))) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.campo.curriculo.nao.informado"));
        }
        if ((Validacoes.ehNullOuVazio(entidade.getGrupo_disc()))) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.campo.grupo_disc.nao.informado"));
        }
        // serie is numeric but goes through the same helper as the text columns; its message key
        // follows the same naming pattern.
        if ((Validacoes.ehNullOuVazio(entidade.getSerie()))) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.campo.serie.nao.informado"));
        }
    }

    /**
     * Rejects any value longer than its column allows, checking in column order and stopping at
     * the first violation. Null values pass, because missing values are validarNull's concern.
     * Text lengths are Java char counts, so a limit of 20 means twenty UTF-16 units.
     */
    protected void validarTamanhoCampos(Ly_serie_grp_eletivas entidade) {
        // Strict greater-than: a curso of exactly 20 characters passes and one of 21 throws.
        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.curso.nao.permitido"));
        }
        if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.turno.nao.permitido"));
        }
        if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.curriculo.nao.permitido"));
        }
        if (entidade.getGrupo_disc() != null && entidade.getGrupo_disc().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.grupo_disc.nao.permitido"));
        }
        // Numeric columns are measured by the length of their decimal text. serie 999 gives "999"
        // and passes, while 1000 gives "1000" and fails. -12 passes and -123 fails, because the
        // minus sign counts.
        if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.serie.nao.permitido"));
        }
        // Same rule for num_disciplinas_matricula; when it is null the check is skipped.
        if (entidade.getNum_disciplinas_matricula() != null && entidade.getNum_disciplinas_matricula().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.num_disciplinas_matricula.nao.permitido"));
        }
        // All ten FL_FIELD checks use the 2000 limit declared in getDefinicaoColunas, and each
        // throws its own size key.
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }
        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }
        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }
        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }
        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }
        if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }
        if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }
        if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }
        if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }
        if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }
    }

    /**
     * Chooses which image of the row to check for each operation: the incoming row on insertion,
     * the stored row on removal, and both on alteration. Each branch runs validarNull before
     * validarTamanhoCampos, so a missing value is reported before an oversized one. Any other
     * OperacaoDAO value passes without checks.
     */
    @Override
    protected void validarCampos(Ly_serie_grp_eletivas entidadeVelha, Ly_serie_grp_eletivas entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal only entidadeVelha is examined; this branch does not read entidadeNova.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On alteration the new row is checked first, so a bad incoming value is reported
            // before any problem in the stored row.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Checks row existence with getRepositorio().existePK, using the entity's getPK. Removal
     * demands a non-null key that exists. Alteration fails only when a non-null new key is absent,
     * and insertion fails only when a non-null new key is already present. A null key on
     * alteration or insertion skips the lookup entirely.
     */
    @Override
    protected void validarPrimaryKey(Ly_serie_grp_eletivas entidadeVelha, Ly_serie_grp_eletivas entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first, so existePK is not called with a null key on removal;
            // both conditions lead to the same not-registered message.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_serie_grp_eletivas.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.seriegrpeletivas.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The alteration check uses entidadeNova's key, not entidadeVelha's.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_serie_grp_eletivas.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.seriegrpeletivas.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Duplicate detection for inserts: a key that already exists raises the
            // already-registered message rather than leaving the conflict to the database.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_serie_grp_eletivas.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_serie_grp_eletivas.cadastro.seriegrpeletivas.ja.cadastrado"));
            }
        }
    }

    /**
     * Requires an inserted or altered row to reference an existing LY_SERIE row with the same
     * curriculo, serie, turno and curso. Removal and any other operation return without a query.
     */
    protected void validarForeignKeyFkLySerieGrpEletivasLySerie(Ly_serie_grp_eletivas entidadeVelha, Ly_serie_grp_eletivas entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // If any part of the composite reference is null, the reference is not verified here
            // and the method returns quietly.
            if (entidadeNova.getCurriculo() == null || entidadeNova.getSerie() == null || entidadeNova.getTurno() == null || entidadeNova.getCurso() == null) {
                return;
            }

            // All four getters on entidadeNova are non-null at this point, so calling equals on
            // them cannot throw even when entidadeVelha holds nulls. A null old value simply
            // compares unequal and forces the query.
            if (operacao == OperacaoDAO.ALTERACAO) {
                // Se os atributos não trocaram de valor não é necessário revalidar a fk. É preciso estar null-safe.
                if (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()) && entidadeNova.getSerie().equals(entidadeVelha.getSerie()) && entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
                    return;
                }
            }

            // The query returns a row only when an LY_SERIE record matches all four values.
            // DISTINCT 1 keeps the result to at most one row, however many records match.
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_SERIE WHERE ");

            query.append(" LY_SERIE.CURRICULO = :curriculo ");
            query.append(" AND ");
            query.append(" LY_SERIE.SERIE = :serie ");
            query.append(" AND ");
            query.append(" LY_SERIE.TURNO = :turno ");
            query.append(" AND ");
            query.append(" LY_SERIE.CURSO = :curso ");

            // The map keys must match the :name placeholders in the query. The values are the
            // entity's own objects, so serie is bound with its numeric type.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("curriculo", entidadeNova.getCurriculo());
            params.put("serie", entidadeNova.getSerie());
            params.put("turno", entidadeNova.getTurno());
            params.put("curso", entidadeNova.getCurso());

            // existeRegistroSql reports whether the query returned any row. When none does, the
            // message key is built from the operation: if operacao.toString() is INSERCAO, the key
            // becomes
            // lyceum.ly_serie_grp_eletivas.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.seriegrpeletivas,
            // which getErrorMessage knows.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie_grp_eletivas.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.serie.associado.a.seriegrpeletivas").toString()));
            }
        }
    }

    /**
     * Same pattern as the LY_SERIE check, against LY_GRUPO_ELETIVAS keyed by turno, curso,
     * curriculo and grupo_disc; serie plays no part in this reference.
     */
    protected void validarForeignKeyFkLySerGrpEleLyGrpEle(Ly_serie_grp_eletivas entidadeVelha, Ly_serie_grp_eletivas entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null in any of the four parts skips the lookup instead of failing it.
            if (entidadeNova.getTurno() == null || entidadeNova.getCurso() == null || entidadeNova.getCurriculo() == null || entidadeNova.getGrupo_disc() == null) {
                return;
            }

            if (operacao == OperacaoDAO.ALTERACAO) {
                // Se os atributos não trocaram de valor não é necessário revalidar a fk. É preciso estar null-safe.
                if (entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getCurso().equals(entidadeVelha.getCurso()) && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()) && entidadeNova.getGrupo_disc().equals(entidadeVelha.getGrupo_disc())) {
                    return;
                }
            }

            // Matches only when an LY_GRUPO_ELETIVAS row carries all four values; the parameter
            // map below binds them by name.
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_GRUPO_ELETIVAS WHERE ");

            query.append(" LY_GRUPO_ELETIVAS.TURNO = :turno ");
            query.append(" AND ");
            query.append(" LY_GRUPO_ELETIVAS.CURSO = :curso ");
            query.append(" AND ");
            query.append(" LY_GRUPO_ELETIVAS.CURRICULO = :curriculo ");
            query.append(" AND ");
            query.append(" LY_GRUPO_ELETIVAS.GRUPO_DISC = :grupo_disc ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeNova.getTurno());
            params.put("curso", entidadeNova.getCurso());
            params.put("curriculo", entidadeNova.getCurriculo());
            params.put("grupo_disc", entidadeNova.getGrupo_disc());

            // With no match, the key gets the grupoeletivas suffix. When the operation text
            // lower-cases to alteracao, this resolves to the fallback "Alteração não permitida:
            // não existe GrupoEletivas associado a SerieGrpEletivas.".
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie_grp_eletivas.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.grupoeletivas.associado.a.seriegrpeletivas").toString()));
            }
        }
    }

    /**
     * Runs the LY_SERIE check before the group check. The first failure throws, so a row failing
     * both reports only the missing Serie.
     */
    @Override
    protected void validarForeignKey(Ly_serie_grp_eletivas entidadeVelha, Ly_serie_grp_eletivas entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLySerieGrpEletivasLySerie(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLySerGrpEleLyGrpEle(entidadeVelha, entidadeNova, operacao);
    }

    //##########################################
    //############ EXECUTE EVENTOS #############
    //##########################################

    @Override
    protected String executePrI(Ly_serie_grp_eletivas entidade) {
        String erro;

        // executePrI calls the procedure a_APrI_LY_SERIE_GRP_ELETIVAS with the entity's values and
        // lets the procedure rewrite them. When existeEP reports the procedure absent, nothing is
        // sent to the database and null is returned.
        if (!existeEP("a_APrI_LY_SERIE_GRP_ELETIVAS")) {
            return null;
        }
        // 1.Declaracao das variaveis que representarao o objeto de conexao
        // com o banco e a instrucao que processara a execucao da stored
        // procedure
        Connection conn = getRepositorio().getConnection();

        // Seventeen placeholders: parameter 1 carries the error text and parameters 2 to 17 carry
        // the sixteen columns in getDefinicaoColunas order. try-with-resources closes the
        // statement; the connection comes from the repository and is not closed here.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SERIE_GRP_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // 2.Prepara a execucao da procedure

            // 3.Atribui valores para cada parametro de entrada conforme o objeto Ly_serie_grp_eletivas passado
            stmt.setString(1, null);
            // Values are bound by position: key columns first, then the two numbers, then the
            // FL_FIELD texts. Reordering these lines without changing the procedure's parameter
            // list would hand values to the wrong parameters.
            stmt.setString(2, entidade.getCurso());
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurriculo());
            stmt.setString(5, entidade.getGrupo_disc());
            // Numeric columns are converted to BigDecimal for a NUMERIC binding, and null passes
            // through as SQL NULL. For example, serie 3 is sent as BigDecimal 3.
            stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setBigDecimal(7, entidade.getNum_disciplinas_matricula() != null ? new BigDecimal(entidade.getNum_disciplinas_matricula()) : null);
            stmt.setString(8, entidade.getFl_field_01());
            stmt.setString(9, entidade.getFl_field_02());
            stmt.setString(10, entidade.getFl_field_03());
            stmt.setString(11, entidade.getFl_field_04());
            stmt.setString(12, entidade.getFl_field_05());
            stmt.setString(13, entidade.getFl_field_06());
            stmt.setString(14, entidade.getFl_field_07());
            stmt.setString(15, entidade.getFl_field_08());
            stmt.setString(16, entidade.getFl_field_09());
            stmt.setString(17, entidade.getFl_field_10());

            // 4.Registra os parametros de saida conforme as colunas restantes do objeto Ly_serie_grp_eletivas passado
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Every data parameter is also registered as output, making 2 to 17 in/out so the
            // procedure can hand back changed values. The registered types mirror the input
            // bindings: NUMERIC for 6 and 7, VARCHAR for the rest.
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);

            // Efetua a execucao da stored procedure
            stmt.execute();
            
            // 5.Recupera o valor da erro
            erro = stmt.getString(1);

            // 6.Recupera o valor de cada atributo retornado do objeto Ly_serie_grp_eletivas passado atualizando-o
            entidade.setCurso(stmt.getString(2));
            // Output values overwrite the entity field by field. After this call the caller's
            // object holds whatever the procedure returned, including any nulls it set.
            entidade.setTurno(stmt.getString(3));
            entidade.setCurriculo(stmt.getString(4));
            entidade.setGrupo_disc(stmt.getString(5));
            // serie is read with getShort directly, and under JDBC a SQL NULL here becomes 0, not
            // null.
            entidade.setSerie(stmt.getShort(6));
            // num_disciplinas_matricula is tested with getObject first, so a NULL output stays
            // null instead of becoming 0.
            entidade.setNum_disciplinas_matricula(stmt.getObject(7) == null ? null : stmt.getShort(7));
            entidade.setFl_field_01(stmt.getString(8));
            entidade.setFl_field_02(stmt.getString(9));
            entidade.setFl_field_03(stmt.getString(10));
            entidade.setFl_field_04(stmt.getString(11));
            entidade.setFl_field_05(stmt.getString(12));
            entidade.setFl_field_06(stmt.getString(13));
            entidade.setFl_field_07(stmt.getString(14));
            entidade.setFl_field_08(stmt.getString(15));
            entidade.setFl_field_09(stmt.getString(16));
            entidade.setFl_field_10(stmt.getString(17));
        } catch (SQLException e) {
            // Whatever the vendor error code, the SQLException's message is rethrown as
            // TechneApplicationException, so callers of this hook never receive a SQLException.
            // Codes above and below 50000 take the same path.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // 7.Retorna o mensagem de erro ocorrido no servidor ou nulo caso nao haja erro
        return erro;
    }

    /**
     * executePoI sends the same seventeen parameters as executePrI but registers only parameter 1
     * as output. The entity is read and never changed.
     */
    @Override
    protected String executePoI(Ly_serie_grp_eletivas entidade) {
        
        // When the procedure is absent the hook returns null at once, without asking the
        // repository for a connection.
        if (!existeEP("a_APoI_LY_SERIE_GRP_ELETIVAS"))
            return null;
                
        // 1.Declaracao das variaveis que representarao o objeto de conexao
        // com o banco e a instrucao que processara a execucao da stored
        // procedure
        Connection conn = getRepositorio().getConnection();
        String erro;

        // Same placeholder layout as a_APrI_LY_SERIE_GRP_ELETIVAS: 1 for the error text, 2 to 17
        // for the columns.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SERIE_GRP_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // 2.Prepara a execucao da procedure

            // 3.Atribui valores para cada parametro de entrada conforme o objeto Ly_serie_grp_eletivas passado
            stmt.setString(1, null);
            // These bindings are inputs only; no value from parameter 2 onward is read back after
            // execution.
            stmt.setString(2, entidade.getCurso());
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurriculo());
            stmt.setString(5, entidade.getGrupo_disc());
            stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setBigDecimal(7, entidade.getNum_disciplinas_matricula() != null ? new BigDecimal(entidade.getNum_disciplinas_matricula()) : null);
            stmt.setString(8, entidade.getFl_field_01());
            stmt.setString(9, entidade.getFl_field_02());
            stmt.setString(10, entidade.getFl_field_03());
            stmt.setString(11, entidade.getFl_field_04());
            stmt.setString(12, entidade.getFl_field_05());
            stmt.setString(13, entidade.getFl_field_06());
            stmt.setString(14, entidade.getFl_field_07());
            stmt.setString(15, entidade.getFl_field_08());
            stmt.setString(16, entidade.getFl_field_09());
            stmt.setString(17, entidade.getFl_field_10());

            // 4.Registra os parametros de saida conforme as colunas restantes do objeto Ly_serie_grp_eletivas passado
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Efetua a execucao da stored procedure
            stmt.execute();

            // 5.Recupera o valor da erro
            erro = stmt.getString(1);
        } catch (SQLException e) {
            // Same SQLException handling as executePrI: the message is carried over into a
            // TechneApplicationException.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // 7.Retorna o mensagem de erro ocorrido no servidor ou nulo caso nao
        // haja erro
        return erro;
    }
    
    /**
     * executePrU passes both images of the row to a_APrU_LY_SERIE_GRP_ELETIVAS and copies the
     * procedure's version of the new image back. The Java arguments arrive new then old, but the
     * procedure receives the old values first.
     */
    @Override
    protected String executePrU(Ly_serie_grp_eletivas entidadeNova, Ly_serie_grp_eletivas entidadeVelha) {

        // When the procedure is absent, null is returned and neither entity is touched.
        if (!existeEP("a_APrU_LY_SERIE_GRP_ELETIVAS")) {
            return null;
        }
        // 1.Declaracao das variaveis que representarao o objeto de conexao
        // com o banco e a instrucao que processara a execucao da stored
        // procedure
        Connection conn = getRepositorio().getConnection();
        String erro;

        // Thirty-three placeholders: 1 is the error text, 2 to 17 are the old row and 18 to 33 the
        // new row, each block in getDefinicaoColunas order. For example, the old curso is
        // parameter 2 and the new curso is parameter 18.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SERIE_GRP_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // 2.Prepara a execucao da procedure

            // 3.Atribui valores para cada parametro de entrada conforme o objeto Ly_serie_grp_eletivas passado
            stmt.setString(1, null);
            // The old values are inputs only, so the procedure can compare what the row held
            // before the change with what is coming in.
            stmt.setString(2, entidadeVelha.getCurso());
            stmt.setString(3, entidadeVelha.getTurno());
            stmt.setString(4, entidadeVelha.getCurriculo());
            stmt.setString(5, entidadeVelha.getGrupo_disc());
            // Same null-to-SQL NULL conversion for the numeric columns as in the insert hook.
            stmt.setBigDecimal(6, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getNum_disciplinas_matricula() != null ? new BigDecimal(entidadeVelha.getNum_disciplinas_matricula()) : null);
            stmt.setString(8, entidadeVelha.getFl_field_01());
            stmt.setString(9, entidadeVelha.getFl_field_02());
            stmt.setString(10, entidadeVelha.getFl_field_03());
            stmt.setString(11, entidadeVelha.getFl_field_04());
            stmt.setString(12, entidadeVelha.getFl_field_05());
            stmt.setString(13, entidadeVelha.getFl_field_06());
            stmt.setString(14, entidadeVelha.getFl_field_07());
            stmt.setString(15, entidadeVelha.getFl_field_08());
            stmt.setString(16, entidadeVelha.getFl_field_09());
            stmt.setString(17, entidadeVelha.getFl_field_10());
            // The new block starts sixteen positions after the old one, so position n here
            // corresponds to position n minus 16 in the old block.
            stmt.setString(18, entidadeNova.getCurso());
            stmt.setString(19, entidadeNova.getTurno());
            stmt.setString(20, entidadeNova.getCurriculo());
            stmt.setString(21, entidadeNova.getGrupo_disc());
            stmt.setBigDecimal(22, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
            stmt.setBigDecimal(23, entidadeNova.getNum_disciplinas_matricula() != null ? new BigDecimal(entidadeNova.getNum_disciplinas_matricula()) : null);
            stmt.setString(24, entidadeNova.getFl_field_01());
            stmt.setString(25, entidadeNova.getFl_field_02());
            stmt.setString(26, entidadeNova.getFl_field_03());
            stmt.setString(27, entidadeNova.getFl_field_04());
            stmt.setString(28, entidadeNova.getFl_field_05());
            stmt.setString(29, entidadeNova.getFl_field_06());
            stmt.setString(30, entidadeNova.getFl_field_07());
            stmt.setString(31, entidadeNova.getFl_field_08());
            stmt.setString(32, entidadeNova.getFl_field_09());
            stmt.setString(33, entidadeNova.getFl_field_10());

            // 4.Registra os parametros de saida conforme as colunas restantes do objeto Ly_serie_grp_eletivas passado
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Apart from the error text, only the new block, 18 to 33, is registered as output.
            // The procedure can adjust the incoming row but cannot return a changed old image.
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(33, java.sql.Types.VARCHAR);

            // Efetua a execucao da stored procedure
            stmt.execute();

            // 5.Recupera o valor da erro
            erro = stmt.getString(1);

            // 6.Recupera o valor de cada atributo retornado do objeto Ly_serie_grp_eletivas passado atualizando-o
            entidadeNova.setCurso(stmt.getString(18));
            // Copies parameters 18 to 33 back into entidadeNova; entidadeVelha keeps its original
            // values.
            entidadeNova.setTurno(stmt.getString(19));
            entidadeNova.setCurriculo(stmt.getString(20));
            entidadeNova.setGrupo_disc(stmt.getString(21));
            // As in executePrI, serie comes back through getShort, which yields 0 for SQL NULL,
            // while num_disciplinas_matricula keeps a null through the getObject test.
            entidadeNova.setSerie(stmt.getShort(22));
            entidadeNova.setNum_disciplinas_matricula(stmt.getObject(23) == null ? null : stmt.getShort(23));
            entidadeNova.setFl_field_01(stmt.getString(24));
            entidadeNova.setFl_field_02(stmt.getString(25));
            entidadeNova.setFl_field_03(stmt.getString(26));
            entidadeNova.setFl_field_04(stmt.getString(27));
            entidadeNova.setFl_field_05(stmt.getString(28));
            entidadeNova.setFl_field_06(stmt.getString(29));
            entidadeNova.setFl_field_07(stmt.getString(30));
            entidadeNova.setFl_field_08(stmt.getString(31));
            entidadeNova.setFl_field_09(stmt.getString(32));
            entidadeNova.setFl_field_10(stmt.getString(33));
        } catch (SQLException e) {
            // The SQLException message is rethrown as TechneApplicationException regardless of the
            // error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // 7.Retorna o mensagem de erro ocorrido no servidor ou nulo caso nao haja erro
        return erro;
    }

    /**
     * executePoU binds the same thirty-three values as executePrU, old block then new block, but
     * registers only the error text as output, so neither entity is modified.
     */
    @Override
    protected String executePoU(Ly_serie_grp_eletivas entidadeNova, Ly_serie_grp_eletivas entidadeVelha) {
        
        // Returns null immediately when the procedure is not present.
        if (!existeEP("a_APoU_LY_SERIE_GRP_ELETIVAS"))
            return null;
                
        // 1.Declaracao das variaveis que representarao o objeto de conexao
        // com o banco e a instrucao que processara a execucao da stored
        // procedure
        Connection conn = getRepositorio().getConnection();
        String erro;

        // Same thirty-three-placeholder layout as a_APrU_LY_SERIE_GRP_ELETIVAS, so both procedures
        // receive identical positional arguments.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_SERIE_GRP_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // 2.Prepara a execucao da procedure

            // 3.Atribui valores para cada parametro de entrada conforme o objeto Ly_serie_grp_eletivas passado
            stmt.setString(1, null);
            // Old values occupy positions 2 to 17.
            stmt.setString(2, entidadeVelha.getCurso());
            stmt.setString(3, entidadeVelha.getTurno());
            stmt.setString(4, entidadeVelha.getCurriculo());
            stmt.setString(5, entidadeVelha.getGrupo_disc());
            stmt.setBigDecimal(6, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getNum_disciplinas_matricula() != null ? new BigDecimal(entidadeVelha.getNum_disciplinas_matricula()) : null);
            stmt.setString(8, entidadeVelha.getFl_field_01());
            stmt.setString(9, entidadeVelha.getFl_field_02());
            stmt.setString(10, entidadeVelha.getFl_field_03());
            stmt.setString(11, entidadeVelha.getFl_field_04());
            stmt.setString(12, entidadeVelha.getFl_field_05());
            stmt.setString(13, entidadeVelha.getFl_field_06());
            stmt.setString(14, entidadeVelha.getFl_field_07());
            stmt.setString(15, entidadeVelha.getFl_field_08());
            stmt.setString(16, entidadeVelha.getFl_field_09());
            stmt.setString(17, entidadeVelha.getFl_field_10());
            // New values occupy positions 18 to 33; the procedure reads them, but nothing is
            // returned through them.
            stmt.setString(18, entidadeNova.getCurso());
            stmt.setString(19, entidadeNova.getTurno());
            stmt.setString(20, entidadeNova.getCurriculo());
            stmt.setString(21, entidadeNova.getGrupo_disc());
            stmt.setBigDecimal(22, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
            stmt.setBigDecimal(23, entidadeNova.getNum_disciplinas_matricula() != null ? new BigDecimal(entidadeNova.getNum_disciplinas_matricula()) : null);
            stmt.setString(24, entidadeNova.getFl_field_01());
            stmt.setString(25, entidadeNova.getFl_field_02());
            stmt.setString(26, entidadeNova.getFl_field_03());
            stmt.setString(27, entidadeNova.getFl_field_04());
            stmt.setString(28, entidadeNova.getFl_field_05());
            stmt.setString(29, entidadeNova.getFl_field_06());
            stmt.setString(30, entidadeNova.getFl_field_07());
            stmt.setString(31, entidadeNova.getFl_field_08());
            stmt.setString(32, entidadeNova.getFl_field_09());
            stmt.setString(33, entidadeNova.getFl_field_10());

            // 4.Registra os parametros de saida conforme as colunas restantes do objeto Ly_serie_grp_eletivas passado
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Efetua a execucao da stored procedure
            stmt.execute();

            // 5.Recupera o valor da erro
            erro = stmt.getString(1);
        } catch (SQLException e) {
            // The SQLException message is rethrown as TechneApplicationException regardless of the
            // error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // 7.Retorna o mensagem de erro ocorrido no servidor ou nulo caso nao
        // haja erro
        return erro;
    }

    /**
     * executePrD calls a_APrD_LY_SERIE_GRP_ELETIVAS with the row about to be removed. It uses the
     * same seventeen-parameter in/out layout as executePrI and copies the returned values into the
     * entity.
     */
    @Override
    protected String executePrD(Ly_serie_grp_eletivas entidade) {
        String erro;

        // When the procedure is absent, null is returned before any connection is requested.
        if (!existeEP("a_APrD_LY_SERIE_GRP_ELETIVAS")) {
            return null;
        }

        // 1.Declaracao das variaveis que representarao o objeto de conexao
        // com o banco e a instrucao que processara a execucao da stored
        // procedure
        Connection conn = getRepositorio().getConnection();

        // Parameter 1 is the error text and 2 to 17 are the sixteen columns; the statement is
        // closed by try-with-resources, the connection is not.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SERIE_GRP_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // 2.Prepara a execucao da procedure

            // 3.Atribui valores para cada parametro de entrada conforme o objeto Ly_serie_grp_eletivas passado
            stmt.setString(1, null);
            // The stored row's values are bound in catalogue order, matching the insert hooks
            // position for position.
            stmt.setString(2, entidade.getCurso());
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurriculo());
            stmt.setString(5, entidade.getGrupo_disc());
            stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setBigDecimal(7, entidade.getNum_disciplinas_matricula() != null ? new BigDecimal(entidade.getNum_disciplinas_matricula()) : null);
            stmt.setString(8, entidade.getFl_field_01());
            stmt.setString(9, entidade.getFl_field_02());
            stmt.setString(10, entidade.getFl_field_03());
            stmt.setString(11, entidade.getFl_field_04());
            stmt.setString(12, entidade.getFl_field_05());
            stmt.setString(13, entidade.getFl_field_06());
            stmt.setString(14, entidade.getFl_field_07());
            stmt.setString(15, entidade.getFl_field_08());
            stmt.setString(16, entidade.getFl_field_09());
            stmt.setString(17, entidade.getFl_field_10());

            // 4.Registra os parametros de saida conforme as colunas restantes do objeto Ly_serie_grp_eletivas passado
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Parameters 2 to 17 are registered as in/out, so the procedure can return values for
            // the row being removed.
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);

            // Efetua a execucao da stored procedure
            stmt.execute();

            // 5.Recupera o valor da erro
            erro = stmt.getString(1);

            // 6.Recupera o valor de cada atributo retornado do objeto Ly_serie_grp_eletivas passado atualizando-o
            entidade.setCurso(stmt.getString(2));
            // The entity passed in is overwritten with the procedure's outputs, so the caller sees
            // those values after the call.
            entidade.setTurno(stmt.getString(3));
            entidade.setCurriculo(stmt.getString(4));
            entidade.setGrupo_disc(stmt.getString(5));
            // serie again goes through getShort, giving 0 for SQL NULL, while
            // num_disciplinas_matricula below keeps null through getObject.
            entidade.setSerie(stmt.getShort(6));
            entidade.setNum_disciplinas_matricula(stmt.getObject(7) == null ? null : stmt.getShort(7));
            entidade.setFl_field_01(stmt.getString(8));
            entidade.setFl_field_02(stmt.getString(9));
            entidade.setFl_field_03(stmt.getString(10));
            entidade.setFl_field_04(stmt.getString(11));
            entidade.setFl_field_05(stmt.getString(12));
            entidade.setFl_field_06(stmt.getString(13));
            entidade.setFl_field_07(stmt.getString(14));
            entidade.setFl_field_08(stmt.getString(15));
            entidade.setFl_field_09(stmt.getString(16));
            entidade.setFl_field_10(stmt.getString(17));
        } catch (SQLException e) {
            // The SQLException message is rethrown as TechneApplicationException regardless of the
            // error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // 7.Retorna o mensagem de erro ocorrido no servidor ou nulo caso nao haja erro
        return erro;
    }

    /**
     * executePoD mirrors executePoI for removal: the row's values go in, only the error text at
     * parameter 1 comes out, and the entity is not changed.
     */
    @Override
    protected String executePoD(Ly_serie_grp_eletivas entidade) {
        
        // Returns null immediately when the procedure is not present.
        if (!existeEP("a_APoD_LY_SERIE_GRP_ELETIVAS"))
            return null;
                
        // 1.Declaracao das variaveis que representarao o objeto de conexao
        // com o banco e a instrucao que processara a execucao da stored
        // procedure
        Connection conn = getRepositorio().getConnection();
        String erro;

        // Same seventeen-placeholder layout as the other single-row procedures.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SERIE_GRP_ELETIVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // 2.Prepara a execucao da procedure

            // 3.Atribui valores para cada parametro de entrada conforme o objeto Ly_serie_grp_eletivas passado
            stmt.setString(1, null);
            // Inputs only; the procedure sees the removed row's values but none are read back.
            stmt.setString(2, entidade.getCurso());
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurriculo());
            stmt.setString(5, entidade.getGrupo_disc());
            stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setBigDecimal(7, entidade.getNum_disciplinas_matricula() != null ? new BigDecimal(entidade.getNum_disciplinas_matricula()) : null);
            stmt.setString(8, entidade.getFl_field_01());
            stmt.setString(9, entidade.getFl_field_02());
            stmt.setString(10, entidade.getFl_field_03());
            stmt.setString(11, entidade.getFl_field_04());
            stmt.setString(12, entidade.getFl_field_05());
            stmt.setString(13, entidade.getFl_field_06());
            stmt.setString(14, entidade.getFl_field_07());
            stmt.setString(15, entidade.getFl_field_08());
            stmt.setString(16, entidade.getFl_field_09());
            stmt.setString(17, entidade.getFl_field_10());

            // 4.Registra os parametros de saida conforme as colunas restantes do objeto Ly_serie_grp_eletivas passado
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Efetua a execucao da stored procedure
            stmt.execute();

            // 5.Recupera o valor da erro
            erro = stmt.getString(1);
        } catch (SQLException e) {
            // The SQLException message is rethrown as TechneApplicationException regardless of the
            // error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // 7.Retorna o mensagem de erro ocorrido no servidor ou nulo caso nao haja erro
        return erro;
    }

}
