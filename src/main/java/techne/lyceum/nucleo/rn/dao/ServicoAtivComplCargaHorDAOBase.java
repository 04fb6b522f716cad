/*
 * Describes and guards rows of LY_ATIV_COMPL_CARGA_HOR for the generic ServicoDAO machinery.
 * Column metadata, message lookup with built-in Portuguese fallbacks, and validators reject a row
 * before it is written: missing key codes, oversized text or numbers, duplicate or absent primary
 * keys, a missing LY_CURRICULO or LY_TIPO_ATIV_COMPL parent, or child rows in
 * LY_DISC_ATIV_COMPL_CARGA_HOR on removal. Every validator reports failure by throwing
 * LyceumException with text from getErrorMessage. Six optional stored-procedure hooks run before
 * and after insert, update and delete through the repository's connection, and the pre-hooks may
 * rewrite the entity's values.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_ativ_compl_carga_hor;

/**
 * Classe base utilizada para customizar o ServicoDAO da entidade Ly_ativ_compl_carga_hor.
 * 
 */
public abstract class ServicoAtivComplCargaHorDAOBase extends ServicoDAO<Ly_ativ_compl_carga_hor> {

    /* (non-Javadoc)
     * @see techne.data.ServicoDAO#getTabela()
     */
    public String getTabela() {
        // Fixed table name; each stored procedure name below is a prefix joined to this same name.
        return "LY_ATIV_COMPL_CARGA_HOR";
    }

    /* (non-Javadoc)
     * @see techne.data.ServicoDAO#getDefinicaoColunas()
     */
    public List<DataMap> getDefinicaoColunas() {
        // A fresh list is built on every call, so callers may change it freely. Each column is one
        // DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna. The order here (four
        // codes, four numbers, grupo, ten free fields) is the order of parameters 2 to 20 in every
        // procedure call below.
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // The four T_CODIGO columns come first and have size 20; validarTamanhoCampos enforces the
        // same limit of 20 characters on each.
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

        // Completes the four key columns; together with curso, turno and curriculo these are the
        // values matched in the child-reference query.
        DataMap tipo_ativ_compl = new DataMap();
        tipo_ativ_compl.put("nomeColuna","TIPO_ATIV_COMPL");
        tipo_ativ_compl.put("tipoColuna","T_CODIGO");
        tipo_ativ_compl.put("tamanhoColuna",20);
        listaColunas.add(tipo_ativ_compl);

        // Size 10 on the numeric columns matches the precision limit of 10 applied in
        // validarTamanhoCampos after rounding to two decimals.
        DataMap ch = new DataMap();
        ch.put("nomeColuna","CH");
        ch.put("tipoColuna","numeric");
        ch.put("tamanhoColuna",10);
        listaColunas.add(ch);

        // creditos and creditos_max use a different column type from ch and ch_max, and the
        // procedure hooks register them as DECIMAL rather than NUMERIC.
        DataMap creditos = new DataMap();
        creditos.put("nomeColuna","CREDITOS");
        creditos.put("tipoColuna","T_DECIMAL_MEDIO");
        creditos.put("tamanhoColuna",10);
        listaColunas.add(creditos);

        DataMap ch_max = new DataMap();
        ch_max.put("nomeColuna","CH_MAX");
        ch_max.put("tipoColuna","numeric");
        ch_max.put("tamanhoColuna",10);
        listaColunas.add(ch_max);

        DataMap creditos_max = new DataMap();
        creditos_max.put("nomeColuna","CREDITOS_MAX");
        creditos_max.put("tipoColuna","T_DECIMAL_MEDIO");
        creditos_max.put("tamanhoColuna",10);
        listaColunas.add(creditos_max);

        // grupo is the one varchar column; validarTamanhoCampos rejects more than 40 characters.
        DataMap grupo = new DataMap();
        grupo.put("nomeColuna","GRUPO");
        grupo.put("tipoColuna","varchar");
        grupo.put("tamanhoColuna",40);
        listaColunas.add(grupo);

        // The ten FL_FIELD columns share type and size 2000, and each has its own length check and
        // error key.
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

        // The list always holds 19 entries, one per non-status procedure parameter.
        return listaColunas;
    }

    /*
    * (non-Javadoc)
    * @see techne.data.ServicoDAO#getErrorMessage(java.lang.String)
    */
    public String getErrorMessage(String chave) {
        // Each known key is tested in turn. For a match, MensagemLyceum.get is asked for the text,
        // and a reply equal to the key itself is taken as "no translation", which falls back to
        // the literal here. Unknown keys come back unchanged, so a caller always gets a non-null
        // string for a non-null key. A null key throws NullPointerException at the first equals.
        if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.campo.curso.nao.informado")) {
            // The lookup runs twice on a hit, once to test and once to return. If the bundle maps
            // the key to, say, "Curso obrigatório", that text wins over the fallback.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo curso n\u00e3o informado.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo curso n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.campo.turno.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo turno n\u00e3o informado.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.turno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo turno n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.campo.curriculo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo curriculo n\u00e3o informado.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.curriculo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo curriculo n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.campo.tipo_ativ_compl.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo tipo_ativ_compl n\u00e3o informado.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.tipo_ativ_compl.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tipo_ativ_compl n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.ch.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ch n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.precisao.campo.ch.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Precis\u00e3o do campo ch n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.creditos.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo creditos n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.precisao.campo.creditos.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Precis\u00e3o do campo creditos n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.ch_max.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ch_max n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.precisao.campo.ch_max.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Precis\u00e3o do campo ch_max n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.creditos_max.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo creditos_max n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.precisao.campo.creditos_max.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Precis\u00e3o do campo creditos_max n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.grupo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo grupo n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_01 n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_02 n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_03 n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_04 n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_05 n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_06 n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_07 n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_08 n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_09 n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_10 n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.ativcomplcargahor.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "AtivComplCargaHor n\u00e3o cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.ativcomplcargahor.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "AtivComplCargaHor j\u00e1 cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.ativcomplcargahor")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Curriculo associado a AtivComplCargaHor.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.ativcomplcargahor")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Curriculo associado a AtivComplCargaHor.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.insercao.nao.permitida.nao.existe.tipoativcompl.associado.a.ativcomplcargahor")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe TipoAtivCompl associado a AtivComplCargaHor.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.alteracao.nao.permitida.nao.existe.tipoativcompl.associado.a.ativcomplcargahor")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe TipoAtivCompl associado a AtivComplCargaHor.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.remocao.nao.permitida.existe.ativcomplcargahor.associado.a.discativcomplcargahor")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remo\u00e7\u00e3o n\u00e3o permitida: existe AtivComplCargaHor associado a DiscAtivComplCargaHor.";
            }
        } else if (chave.equals("lyceum.ly_ativ_compl_carga_hor.cadastro.alteracao.nao.permitida.existe.ativcomplcargahor.associado.a.discativcomplcargahor")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Altera\u00e7\u00e3o n\u00e3o permitida: existe AtivComplCargaHor associado a DiscAtivComplCargaHor.";
            }
        } else {
            // Falls through for any other key, including a dynamically built key whose operation
            // segment matches no branch; that key is then shown as the message.
            return chave;
        }
    }

    /* (non-Javadoc)
     * @see techne.data.ServicoDAO#validarNull(java.lang.Object, boolean)
     */
    protected void validarNull(Ly_ativ_compl_carga_hor entidade, boolean validaIdentity) {
        // curso  (T_CODIGO),  (obrigatorio)
        if (Validacoes.ehNullOuVazio( entidade.getCurso() ) ) { 
            // Checks run curso, turno, curriculo, tipo_ativ_compl, and the first empty one throws,
            // so only one missing field is reported per call. Emptiness is whatever
            // Validacoes.ehNullOuVazio decides, not just null.
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.campo.curso.nao.informado"));
        }
        // turno  (T_CODIGO),  (obrigatorio)
        if (Validacoes.ehNullOuVazio( entidade.getTurno() ) ) { 
            // Turno is checked second, so a row missing both curso and turno reports only curso.
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.campo.turno.nao.informado"));
        }
        // curriculo  (T_CODIGO),  (obrigatorio)
        if (Validacoes.ehNullOuVazio( entidade.getCurriculo() ) ) { 
            // Curriculo completes the triple that validarForeignKeyFkLyAtivCurrAtivLyCurri looks
            // up in LY_CURRICULO.
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.campo.curriculo.nao.informado"));
        }
        // tipo_ativ_compl  (T_CODIGO),  (obrigatorio)
        if (Validacoes.ehNullOuVazio( entidade.getTipo_ativ_compl() ) ) { 
            // Last required field; it is also the single column looked up in LY_TIPO_ATIV_COMPL.
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.campo.tipo_ativ_compl.nao.informado"));
        }
    }

    /* (non-Javadoc)
     * @see techne.data.ServicoDAO#validarTamanhoCampos(java.lang.Object)
     */
    protected void validarTamanhoCampos(Ly_ativ_compl_carga_hor entidade) {
        // curso  (T_CODIGO)
        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            // Null passes every length check here, because requiring a value is validarNull's job.
            // A 20-character code is accepted and a 21-character code throws.
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.curso.nao.permitido"));
        }
        // turno  (T_CODIGO)
        if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
            // Same limit of 20 as getDefinicaoColunas declares for TURNO.
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.turno.nao.permitido"));
        }
        // curriculo  (T_CODIGO)
        if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
            // Same limit of 20 for CURRICULO.
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.curriculo.nao.permitido"));
        }
        // tipo_ativ_compl  (T_CODIGO)
        if (entidade.getTipo_ativ_compl() != null && entidade.getTipo_ativ_compl().length() > 20) {
            // Same limit of 20 for TIPO_ATIV_COMPL.
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.tipo_ativ_compl.nao.permitido"));
        }
        // ch  (numeric)
        BigDecimal number = entidade.getCh();
        // Null or empty numbers are skipped, since the numeric columns are optional.
        if (!Validacoes.ehNullOuVazio(number)) {
            // The value is rounded half-up to two decimals and trailing zeros are stripped, so
            // precision counts the significant digits that would be stored. Example: 123456789.125
            // becomes 123456789.13, precision 11, which throws; 12345678.999 becomes 12345679,
            // precision 8, which passes. Stripping also drops integer zeros, so 100.00 becomes
            // 1E+2 with precision 1.
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros(); 
            if (number != null && number.precision() > 10) {
                // The thrown key uses "tamanho" even though precision is measured.
                throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.ch.nao.permitido"));
            }
        }
        // creditos  (T_DECIMAL_MEDIO)
        number = entidade.getCreditos();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros(); 
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.creditos.nao.permitido"));
            }
        }
        // ch_max  (numeric)
        number = entidade.getCh_max();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros(); 
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.ch_max.nao.permitido"));
            }
        }
        // creditos_max  (T_DECIMAL_MEDIO)
        number = entidade.getCreditos_max();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros(); 
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.creditos_max.nao.permitido"));
            }
        }
        // grupo  (varchar)
        if (entidade.getGrupo() != null && entidade.getGrupo().length() > 40) {
            // grupo allows up to 40 characters; 41 throws.
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.grupo.nao.permitido"));
        }
        // fl_field_01  (T_ALFAEXTRALARGE)
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
            // Each free-text field allows up to 2000 characters, tested in order 01 to 10, and the
            // first over the limit throws.
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }
        // fl_field_02  (T_ALFAEXTRALARGE)
        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }
        // fl_field_03  (T_ALFAEXTRALARGE)
        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }
        // fl_field_04  (T_ALFAEXTRALARGE)
        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }
        // fl_field_05  (T_ALFAEXTRALARGE)
        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }
        // fl_field_06  (T_ALFAEXTRALARGE)
        if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }
        // fl_field_07  (T_ALFAEXTRALARGE)
        if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }
        // fl_field_08  (T_ALFAEXTRALARGE)
        if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }
        // fl_field_09  (T_ALFAEXTRALARGE)
        if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }
        // fl_field_10  (T_ALFAEXTRALARGE)
        if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }
    }

    /* (non-Javadoc)
     * @see techne.data.ServicoDAO#validarCampos(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO)
     */
    @Override
    protected void validarCampos(Ly_ativ_compl_carga_hor entidadeVelha, Ly_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {
        // Insertion checks only the incoming row, since there is no stored row.
        if (operacao == OperacaoDAO.INSERCAO) {
            // validarNull ignores its second argument, so passing false here or true below changes
            // nothing in the checks.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO) {
            // Removal checks the stored row being deleted; entidadeNova is not read.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO) {
            // Update checks the new row first, so a bad new value is reported before any problem
            // in the old row. Any other operation value passes without checks.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /* (non-Javadoc)
     * @see techne.data.ServicoDAO#validarPrimaryKey(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO)
     */
    @Override
    protected void validarPrimaryKey(Ly_ativ_compl_carga_hor entidadeVelha, Ly_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {
        // Removal needs a non-null key that existePK finds for this entity class; a null key
        // throws the same "not registered" message as a missing one.
        if (operacao == OperacaoDAO.REMOCAO) {
            if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_ativ_compl_carga_hor.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.ativcomplcargahor.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update a null new key skips the lookup entirely. Only a non-null key absent from
            // the table throws.
            if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_ativ_compl_carga_hor.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.ativcomplcargahor.nao.cadastrado"));
            }
        } else {
            // Insertion throws only when the new key is non-null and already present; a null key
            // passes here and is left to the other validators.
            if ((operacao == OperacaoDAO.INSERCAO) && (entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), Ly_ativ_compl_carga_hor.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_ativ_compl_carga_hor.cadastro.ativcomplcargahor.ja.cadastrado"));
            }
        }
    }

    /** 
     * Valida a foreign key para Curriculo.
     * @param entidadeVelha 
     * @param entidadeNova 
     */
    protected void validarForeignKeyFkLyAtivCurrAtivLyCurri(Ly_ativ_compl_carga_hor entidadeVelha, Ly_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {
        // Only insert and update are checked; removal cannot break a reference to the parent.
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // Any null part of the composite key skips the lookup, so this validator alone does
            // not require the fields. Empty strings are not null and still reach the query.
            if ( (entidadeNova.getCurriculo() == null) || (entidadeNova.getTurno() == null) || (entidadeNova.getCurso() == null)) {
                return;
            }

            // An update that keeps curso, turno and curriculo unchanged skips the lookup. The row
            // can therefore be updated even if its parent curriculo no longer exists.
            // entidadeVelha must be non-null here for updates.
            if ((operacao == OperacaoDAO.ALTERACAO) &&
                                (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())) &&
                                (entidadeNova.getTurno().equals(entidadeVelha.getTurno())) &&
                                (entidadeNova.getCurso().equals(entidadeVelha.getCurso()))) {
                return;
            }

            // Named parameters are bound from the map below rather than concatenated, and the
            // query only tests whether any matching row exists.
            String query = " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE " + 
                          " LY_CURRICULO.CURRICULO = :curriculo " + 
                         " AND  LY_CURRICULO.TURNO = :turno " + 
                         " AND  LY_CURRICULO.CURSO = :curso ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("curriculo", entidadeNova.getCurriculo());
            params.put("turno", entidadeNova.getTurno());
            params.put("curso", entidadeNova.getCurso());

            // When no LY_CURRICULO row matches, the error key is assembled from the lowercased
            // operation name. For example, an operation named INSERCAO gives
            // "...cadastro.insercao.nao.permitida.nao.existe.curriculo..." which getErrorMessage
            // resolves.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ativ_compl_carga_hor.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curriculo.associado.a.ativcomplcargahor").toString()));
            }
        }
    }

    /** 
     * Valida a foreign key para TipoAtivCompl.
     * @param entidadeVelha 
     * @param entidadeNova 
     */
    protected void validarForeignKeyFkLyAtivTipoAtivLyTipo(Ly_ativ_compl_carga_hor entidadeVelha, Ly_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {
        // Same shape as the curriculo check but with the single column tipo_ativ_compl.
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // A null type skips the lookup; an empty string does not.
            if (entidadeNova.getTipo_ativ_compl() == null) {
                return;
            }

            // An unchanged type on update skips the database round trip.
            if ((operacao == OperacaoDAO.ALTERACAO) &&
                                (entidadeNova.getTipo_ativ_compl().equals(entidadeVelha.getTipo_ativ_compl()))) {
                return;
            }

            String query = " SELECT DISTINCT 1 FROM LY_TIPO_ATIV_COMPL WHERE " + 
                          " LY_TIPO_ATIV_COMPL.TIPO_ATIV_COMPL = :tipo_ativ_compl ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo_ativ_compl", entidadeNova.getTipo_ativ_compl());

            // A missing type row throws with a key built from the lowercased operation name, as in
            // the curriculo check.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ativ_compl_carga_hor.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipoativcompl.associado.a.ativcomplcargahor").toString()));
            }
        }
    }

    /* (non-Javadoc)
     * @see techne.data.ServicoDAO#validarForeignKey(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO)
     */
    @Override
    protected void validarForeignKey(Ly_ativ_compl_carga_hor entidadeVelha, Ly_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {
        // The curriculo parent is checked first, so when both parents are missing only the
        // curriculo message is raised.
        validarForeignKeyFkLyAtivCurrAtivLyCurri(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyAtivTipoAtivLyTipo(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Valida as referências de ly_disc_ativ_compl_carga_hor para a entidadeVelha.
     * @param entidadeVelha a entidade que foi afetada pela remoção ou alteração.
     * @param entidadeNova a entidade que foi inserida.
     */
    protected void validarReferenceFkLyDiscAtivComplCargaHor1(Ly_ativ_compl_carga_hor entidadeVelha, Ly_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {
        // Only removal is guarded. An update that changes key values is not checked here against
        // LY_DISC_ATIV_COMPL_CARGA_HOR.
        if (operacao == OperacaoDAO.REMOCAO) { 
            String query = " SELECT DISTINCT 1 FROM LY_DISC_ATIV_COMPL_CARGA_HOR WHERE " + 
                          " LY_DISC_ATIV_COMPL_CARGA_HOR.TURNO = :turno " + 
                         " AND  LY_DISC_ATIV_COMPL_CARGA_HOR.CURSO = :curso " + 
                         " AND  LY_DISC_ATIV_COMPL_CARGA_HOR.CURRICULO = :curriculo " + 
                         " AND  LY_DISC_ATIV_COMPL_CARGA_HOR.TIPO_ATIV_COMPL = :tipo_ativ_compl ";

            // All four key values come from the stored row being removed, so a child row must
            // match on every one of them to block the delete.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            params.put("curso", entidadeVelha.getCurso());
            params.put("curriculo", entidadeVelha.getCurriculo());
            params.put("tipo_ativ_compl", entidadeVelha.getTipo_ativ_compl());

            // Any matching child row blocks removal, and the key is built with the lowercased
            // operation name (for example "remocao").
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ativ_compl_carga_hor.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.ativcomplcargahor.associado.a.discativcomplcargahor").toString()));
            }
        }
    }

    /* (non-Javadoc)
     * @see techne.data.ServicoDAO#validarReferencias(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO)
     */
    @Override
    protected void validarReferencias(Ly_ativ_compl_carga_hor entidadeVelha, Ly_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {
        // Only one child table is consulted.
        validarReferenceFkLyDiscAtivComplCargaHor1(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Pre-insert hook. It returns null without touching the connection when existeEP reports no
     * procedure by this name. Otherwise it returns the procedure's OUT parameter 1, which may
     * itself be null.
     */
    @Override
    protected String executePrI(Ly_ativ_compl_carga_hor entidade) {
        if (!existeEP("a_APrI_LY_ATIV_COMPL_CARGA_HOR")) return null;

        // The connection is borrowed from the repository and not closed here; only the statement
        // is closed by try-with-resources.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // 20 placeholders: position 1 is the status text and positions 2 to 20 are the 19 columns
        // in getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ATIV_COMPL_CARGA_HOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //chamada/call da Stored Procedure

                stmt.setString(1,null);
                // Each column is bound as input and also registered as output below, so the
                // procedure can change values before the row is inserted.
                stmt.setString(2,entidade.getCurso());
                stmt.setString(3,entidade.getTurno());
                stmt.setString(4,entidade.getCurriculo());
                stmt.setString(5,entidade.getTipo_ativ_compl());
                stmt.setBigDecimal(6,entidade.getCh());
                stmt.setBigDecimal(7,entidade.getCreditos());
                stmt.setBigDecimal(8,entidade.getCh_max());
                stmt.setBigDecimal(9,entidade.getCreditos_max());
                stmt.setString(10,entidade.getGrupo());
                stmt.setString(11,entidade.getFl_field_01());
                stmt.setString(12,entidade.getFl_field_02());
                stmt.setString(13,entidade.getFl_field_03());
                stmt.setString(14,entidade.getFl_field_04());
                stmt.setString(15,entidade.getFl_field_05());
                stmt.setString(16,entidade.getFl_field_06());
                stmt.setString(17,entidade.getFl_field_07());
                stmt.setString(18,entidade.getFl_field_08());
                stmt.setString(19,entidade.getFl_field_09());
                stmt.setString(20,entidade.getFl_field_10());


                // Position 1 is output only and carries the procedure's message. ch and ch_max are
                // NUMERIC, creditos and creditos_max DECIMAL, and the rest VARCHAR, matching the
                // setters above.
                stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(6,java.sql.Types.NUMERIC);
                stmt.registerOutParameter(7,java.sql.Types.DECIMAL);
                stmt.registerOutParameter(8,java.sql.Types.NUMERIC);
                stmt.registerOutParameter(9,java.sql.Types.DECIMAL);
                stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(17,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(18,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(19,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(20,java.sql.Types.VARCHAR);

            // The status is read before the column outputs are copied back.
            stmt.execute();
            erro = stmt.getString(1);
            
            // Every column of the entity is overwritten with what the procedure hands back,
            // including null, so the inserted row reflects the procedure's view.
            entidade.setCurso(stmt.getString(2));
            entidade.setTurno(stmt.getString(3));
            entidade.setCurriculo(stmt.getString(4));
            entidade.setTipo_ativ_compl(stmt.getString(5));
            entidade.setCh(stmt.getBigDecimal(6));
            entidade.setCreditos(stmt.getBigDecimal(7));
            entidade.setCh_max(stmt.getBigDecimal(8));
            entidade.setCreditos_max(stmt.getBigDecimal(9));
            entidade.setGrupo(stmt.getString(10));
            entidade.setFl_field_01(stmt.getString(11));
            entidade.setFl_field_02(stmt.getString(12));
            entidade.setFl_field_03(stmt.getString(13));
            entidade.setFl_field_04(stmt.getString(14));
            entidade.setFl_field_05(stmt.getString(15));
            entidade.setFl_field_06(stmt.getString(16));
            entidade.setFl_field_07(stmt.getString(17));
            entidade.setFl_field_08(stmt.getString(18));
            entidade.setFl_field_09(stmt.getString(19));
            entidade.setFl_field_10(stmt.getString(20));

        } catch (SQLException e) {
            // Both branches wrap the SQLException into TechneApplicationException with only its
            // message, whatever the error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // The empty-string start value is always replaced by OUT parameter 1 once the call
        // succeeds.
        return erro;
    }

    /**
     * Post-insert hook. Only the status is registered as output, so the entity is never changed
     * here.
     */
    @Override
    protected String executePoI(Ly_ativ_compl_carga_hor entidade) {
        if (!existeEP("a_APoI_LY_ATIV_COMPL_CARGA_HOR")) return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Same 20-position layout as the pre-insert call.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ATIV_COMPL_CARGA_HOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //chamada/call da Stored Procedure

                stmt.setString(1,null);
                // The columns are sent as plain inputs, reflecting any values the pre-insert hook
                // wrote back.
                stmt.setString(2,entidade.getCurso());
                stmt.setString(3,entidade.getTurno());
                stmt.setString(4,entidade.getCurriculo());
                stmt.setString(5,entidade.getTipo_ativ_compl());
                stmt.setBigDecimal(6,entidade.getCh());
                stmt.setBigDecimal(7,entidade.getCreditos());
                stmt.setBigDecimal(8,entidade.getCh_max());
                stmt.setBigDecimal(9,entidade.getCreditos_max());
                stmt.setString(10,entidade.getGrupo());
                stmt.setString(11,entidade.getFl_field_01());
                stmt.setString(12,entidade.getFl_field_02());
                stmt.setString(13,entidade.getFl_field_03());
                stmt.setString(14,entidade.getFl_field_04());
                stmt.setString(15,entidade.getFl_field_05());
                stmt.setString(16,entidade.getFl_field_06());
                stmt.setString(17,entidade.getFl_field_07());
                stmt.setString(18,entidade.getFl_field_08());
                stmt.setString(19,entidade.getFl_field_09());
                stmt.setString(20,entidade.getFl_field_10());


                // Only position 1 is read after execution.
                stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            

        } catch (SQLException e) {
            // Failures are rethrown as TechneApplicationException carrying the driver's message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // Returns the procedure's status text, possibly null.
        return erro;
    }

    /**
     * Pre-update hook. The parameters are declared (nova, velha), but the procedure receives the
     * old row first.
     */
    @Override
    protected String executePrU(Ly_ativ_compl_carga_hor entidadeNova, Ly_ativ_compl_carga_hor entidadeVelha) {
        if (!existeEP("a_APrU_LY_ATIV_COMPL_CARGA_HOR")) return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // 39 placeholders: status, then the 19 old columns in positions 2 to 20, then the 19 new
        // columns in positions 21 to 39.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ATIV_COMPL_CARGA_HOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //chamada/call da Stored Procedure

                stmt.setString(1,null);
                // Old values are input only and cannot be changed by the procedure.
                stmt.setString(2,entidadeVelha.getCurso());
                stmt.setString(3,entidadeVelha.getTurno());
                stmt.setString(4,entidadeVelha.getCurriculo());
                stmt.setString(5,entidadeVelha.getTipo_ativ_compl());
                stmt.setBigDecimal(6,entidadeVelha.getCh());
                stmt.setBigDecimal(7,entidadeVelha.getCreditos());
                stmt.setBigDecimal(8,entidadeVelha.getCh_max());
                stmt.setBigDecimal(9,entidadeVelha.getCreditos_max());
                stmt.setString(10,entidadeVelha.getGrupo());
                stmt.setString(11,entidadeVelha.getFl_field_01());
                stmt.setString(12,entidadeVelha.getFl_field_02());
                stmt.setString(13,entidadeVelha.getFl_field_03());
                stmt.setString(14,entidadeVelha.getFl_field_04());
                stmt.setString(15,entidadeVelha.getFl_field_05());
                stmt.setString(16,entidadeVelha.getFl_field_06());
                stmt.setString(17,entidadeVelha.getFl_field_07());
                stmt.setString(18,entidadeVelha.getFl_field_08());
                stmt.setString(19,entidadeVelha.getFl_field_09());
                stmt.setString(20,entidadeVelha.getFl_field_10());
                // New values start at position 21; each sits 19 places after its old counterpart
                // (curso 2 and 21, fl_field_10 20 and 39).
                stmt.setString(21,entidadeNova.getCurso());
                stmt.setString(22,entidadeNova.getTurno());
                stmt.setString(23,entidadeNova.getCurriculo());
                stmt.setString(24,entidadeNova.getTipo_ativ_compl());
                stmt.setBigDecimal(25,entidadeNova.getCh());
                stmt.setBigDecimal(26,entidadeNova.getCreditos());
                stmt.setBigDecimal(27,entidadeNova.getCh_max());
                stmt.setBigDecimal(28,entidadeNova.getCreditos_max());
                stmt.setString(29,entidadeNova.getGrupo());
                stmt.setString(30,entidadeNova.getFl_field_01());
                stmt.setString(31,entidadeNova.getFl_field_02());
                stmt.setString(32,entidadeNova.getFl_field_03());
                stmt.setString(33,entidadeNova.getFl_field_04());
                stmt.setString(34,entidadeNova.getFl_field_05());
                stmt.setString(35,entidadeNova.getFl_field_06());
                stmt.setString(36,entidadeNova.getFl_field_07());
                stmt.setString(37,entidadeNova.getFl_field_08());
                stmt.setString(38,entidadeNova.getFl_field_09());
                stmt.setString(39,entidadeNova.getFl_field_10());


                // Only the status and the 19 new-value positions are outputs, so the procedure can
                // adjust the row about to be written.
                stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(21,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(22,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(23,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(24,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(25,java.sql.Types.NUMERIC);
                stmt.registerOutParameter(26,java.sql.Types.DECIMAL);
                stmt.registerOutParameter(27,java.sql.Types.NUMERIC);
                stmt.registerOutParameter(28,java.sql.Types.DECIMAL);
                stmt.registerOutParameter(29,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(30,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(31,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(32,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(33,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(34,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(35,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(36,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(37,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(38,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(39,java.sql.Types.VARCHAR);

            // The status is captured first, then the new-value outputs replace entidadeNova's
            // fields.
            stmt.execute();
            erro = stmt.getString(1);
            
            // entidadeNova is overwritten position by position, including with nulls the procedure
            // returns; entidadeVelha is left as it was.
            entidadeNova.setCurso(stmt.getString(21));
            entidadeNova.setTurno(stmt.getString(22));
            entidadeNova.setCurriculo(stmt.getString(23));
            entidadeNova.setTipo_ativ_compl(stmt.getString(24));
            entidadeNova.setCh(stmt.getBigDecimal(25));
            entidadeNova.setCreditos(stmt.getBigDecimal(26));
            entidadeNova.setCh_max(stmt.getBigDecimal(27));
            entidadeNova.setCreditos_max(stmt.getBigDecimal(28));
            entidadeNova.setGrupo(stmt.getString(29));
            entidadeNova.setFl_field_01(stmt.getString(30));
            entidadeNova.setFl_field_02(stmt.getString(31));
            entidadeNova.setFl_field_03(stmt.getString(32));
            entidadeNova.setFl_field_04(stmt.getString(33));
            entidadeNova.setFl_field_05(stmt.getString(34));
            entidadeNova.setFl_field_06(stmt.getString(35));
            entidadeNova.setFl_field_07(stmt.getString(36));
            entidadeNova.setFl_field_08(stmt.getString(37));
            entidadeNova.setFl_field_09(stmt.getString(38));
            entidadeNova.setFl_field_10(stmt.getString(39));

        } catch (SQLException e) {
            // Same wrapping of SQLException as the other hooks.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // Returns the status text from position 1.
        return erro;
    }

    /**
     * Post-update hook with the same 39-position layout, but only the status is an output, so
     * neither entity is changed.
     */
    @Override
    protected String executePoU(Ly_ativ_compl_carga_hor entidadeNova, Ly_ativ_compl_carga_hor entidadeVelha) {
        if (!existeEP("a_APoU_LY_ATIV_COMPL_CARGA_HOR")) return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Old columns in 2 to 20 and new in 21 to 39, as in the pre-update call.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ATIV_COMPL_CARGA_HOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //chamada/call da Stored Procedure

                stmt.setString(1,null);
                stmt.setString(2,entidadeVelha.getCurso());
                stmt.setString(3,entidadeVelha.getTurno());
                stmt.setString(4,entidadeVelha.getCurriculo());
                stmt.setString(5,entidadeVelha.getTipo_ativ_compl());
                stmt.setBigDecimal(6,entidadeVelha.getCh());
                stmt.setBigDecimal(7,entidadeVelha.getCreditos());
                stmt.setBigDecimal(8,entidadeVelha.getCh_max());
                stmt.setBigDecimal(9,entidadeVelha.getCreditos_max());
                stmt.setString(10,entidadeVelha.getGrupo());
                stmt.setString(11,entidadeVelha.getFl_field_01());
                stmt.setString(12,entidadeVelha.getFl_field_02());
                stmt.setString(13,entidadeVelha.getFl_field_03());
                stmt.setString(14,entidadeVelha.getFl_field_04());
                stmt.setString(15,entidadeVelha.getFl_field_05());
                stmt.setString(16,entidadeVelha.getFl_field_06());
                stmt.setString(17,entidadeVelha.getFl_field_07());
                stmt.setString(18,entidadeVelha.getFl_field_08());
                stmt.setString(19,entidadeVelha.getFl_field_09());
                stmt.setString(20,entidadeVelha.getFl_field_10());
                // The new values sent here already include any adjustments the pre-update hook
                // wrote back.
                stmt.setString(21,entidadeNova.getCurso());
                stmt.setString(22,entidadeNova.getTurno());
                stmt.setString(23,entidadeNova.getCurriculo());
                stmt.setString(24,entidadeNova.getTipo_ativ_compl());
                stmt.setBigDecimal(25,entidadeNova.getCh());
                stmt.setBigDecimal(26,entidadeNova.getCreditos());
                stmt.setBigDecimal(27,entidadeNova.getCh_max());
                stmt.setBigDecimal(28,entidadeNova.getCreditos_max());
                stmt.setString(29,entidadeNova.getGrupo());
                stmt.setString(30,entidadeNova.getFl_field_01());
                stmt.setString(31,entidadeNova.getFl_field_02());
                stmt.setString(32,entidadeNova.getFl_field_03());
                stmt.setString(33,entidadeNova.getFl_field_04());
                stmt.setString(34,entidadeNova.getFl_field_05());
                stmt.setString(35,entidadeNova.getFl_field_06());
                stmt.setString(36,entidadeNova.getFl_field_07());
                stmt.setString(37,entidadeNova.getFl_field_08());
                stmt.setString(38,entidadeNova.getFl_field_09());
                stmt.setString(39,entidadeNova.getFl_field_10());


                // Only the status is registered as output.
                stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            

        } catch (SQLException e) {
            // Both branches rethrow the same wrapped exception.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // Returns the post-update status text.
        return erro;
    }

    /**
     * Pre-delete hook. It binds the row being removed in the same 20-position layout as the
     * pre-insert call.
     */
    @Override
    protected String executePrD(Ly_ativ_compl_carga_hor entidade) {
        if (!existeEP("a_APrD_LY_ATIV_COMPL_CARGA_HOR")) return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Position 1 is the status and positions 2 to 20 are the columns.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ATIV_COMPL_CARGA_HOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //chamada/call da Stored Procedure

                stmt.setString(1,null);
                // The columns are sent in getDefinicaoColunas order.
                stmt.setString(2,entidade.getCurso());
                stmt.setString(3,entidade.getTurno());
                stmt.setString(4,entidade.getCurriculo());
                stmt.setString(5,entidade.getTipo_ativ_compl());
                stmt.setBigDecimal(6,entidade.getCh());
                stmt.setBigDecimal(7,entidade.getCreditos());
                stmt.setBigDecimal(8,entidade.getCh_max());
                stmt.setBigDecimal(9,entidade.getCreditos_max());
                stmt.setString(10,entidade.getGrupo());
                stmt.setString(11,entidade.getFl_field_01());
                stmt.setString(12,entidade.getFl_field_02());
                stmt.setString(13,entidade.getFl_field_03());
                stmt.setString(14,entidade.getFl_field_04());
                stmt.setString(15,entidade.getFl_field_05());
                stmt.setString(16,entidade.getFl_field_06());
                stmt.setString(17,entidade.getFl_field_07());
                stmt.setString(18,entidade.getFl_field_08());
                stmt.setString(19,entidade.getFl_field_09());
                stmt.setString(20,entidade.getFl_field_10());


                // As in the pre-insert hook, all 19 columns are also outputs.
                stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(6,java.sql.Types.NUMERIC);
                stmt.registerOutParameter(7,java.sql.Types.DECIMAL);
                stmt.registerOutParameter(8,java.sql.Types.NUMERIC);
                stmt.registerOutParameter(9,java.sql.Types.DECIMAL);
                stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(17,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(18,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(19,java.sql.Types.VARCHAR);
                stmt.registerOutParameter(20,java.sql.Types.VARCHAR);

            // After execution the status is read, then all columns are copied back into the entity
            // passed in.
            stmt.execute();
            erro = stmt.getString(1);
            
            // The entity's fields are overwritten with the procedure's outputs, nulls included.
            entidade.setCurso(stmt.getString(2));
            entidade.setTurno(stmt.getString(3));
            entidade.setCurriculo(stmt.getString(4));
            entidade.setTipo_ativ_compl(stmt.getString(5));
            entidade.setCh(stmt.getBigDecimal(6));
            entidade.setCreditos(stmt.getBigDecimal(7));
            entidade.setCh_max(stmt.getBigDecimal(8));
            entidade.setCreditos_max(stmt.getBigDecimal(9));
            entidade.setGrupo(stmt.getString(10));
            entidade.setFl_field_01(stmt.getString(11));
            entidade.setFl_field_02(stmt.getString(12));
            entidade.setFl_field_03(stmt.getString(13));
            entidade.setFl_field_04(stmt.getString(14));
            entidade.setFl_field_05(stmt.getString(15));
            entidade.setFl_field_06(stmt.getString(16));
            entidade.setFl_field_07(stmt.getString(17));
            entidade.setFl_field_08(stmt.getString(18));
            entidade.setFl_field_09(stmt.getString(19));
            entidade.setFl_field_10(stmt.getString(20));

        } catch (SQLException e) {
            // SQLException is converted to TechneApplicationException with the driver's message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // Returns the status text from position 1.
        return erro;
    }

    /**
     * Post-delete hook. It sends the removed row as input only and reads back just the status,
     * leaving the entity unchanged.
     */
    @Override
    protected String executePoD(Ly_ativ_compl_carga_hor entidade) {
        if (!existeEP("a_APoD_LY_ATIV_COMPL_CARGA_HOR")) return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Same 20-position layout as the other single-row hooks.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ATIV_COMPL_CARGA_HOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //chamada/call da Stored Procedure

                stmt.setString(1,null);
                // Column values are bound in getDefinicaoColunas order.
                stmt.setString(2,entidade.getCurso());
                stmt.setString(3,entidade.getTurno());
                stmt.setString(4,entidade.getCurriculo());
                stmt.setString(5,entidade.getTipo_ativ_compl());
                stmt.setBigDecimal(6,entidade.getCh());
                stmt.setBigDecimal(7,entidade.getCreditos());
                stmt.setBigDecimal(8,entidade.getCh_max());
                stmt.setBigDecimal(9,entidade.getCreditos_max());
                stmt.setString(10,entidade.getGrupo());
                stmt.setString(11,entidade.getFl_field_01());
                stmt.setString(12,entidade.getFl_field_02());
                stmt.setString(13,entidade.getFl_field_03());
                stmt.setString(14,entidade.getFl_field_04());
                stmt.setString(15,entidade.getFl_field_05());
                stmt.setString(16,entidade.getFl_field_06());
                stmt.setString(17,entidade.getFl_field_07());
                stmt.setString(18,entidade.getFl_field_08());
                stmt.setString(19,entidade.getFl_field_09());
                stmt.setString(20,entidade.getFl_field_10());


                // Only the status position is an output.
                stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            

        } catch (SQLException e) {
            // Failures are wrapped in TechneApplicationException carrying the driver's message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // Returns the post-delete status text, or null if the procedure left it unset.
        return erro;
    }

}
