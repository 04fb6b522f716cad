package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_habilitacoes;

/**
 * Classe base comportamental Habilitacoes.
 */
public abstract class ServicoHabilitacoesDAOBase extends ServicoDAO<Ly_habilitacoes> {

    public ServicoHabilitacoesDAOBase() {
        super();
    }
    
    /**
     * {@inheritDoc}
     */
    public String getTabela() {
        return "LY_HABILITACOES";
    }

    /**
     * {@inheritDoc}
     */
    public List<DataMap> getDefinicaoColunas() {
        // Each entry gives the column name, a type code and a size. The list order matches the
        // slot order in the stored-procedure calls below, and the sizes match the limits in
        // validarTamanhoCampos. Change all three together. Date columns carry size 23 and have no
        // length check.
        final List<DataMap> listaColunas = new ArrayList<DataMap>();

        final DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);

        final DataMap habilinep = new DataMap();
        habilinep.put("nomeColuna", "HABILINEP");
        habilinep.put("tipoColuna", "T_ALFASMALL");
        habilinep.put("tamanhoColuna", 15);
        listaColunas.add(habilinep);

        // num_func is size 15, so validarTamanhoCampos compares it by the length of its text form,
        // not by a numeric range.
        final DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_NUMFUNC");
        num_func.put("tamanhoColuna", 15);
        listaColunas.add(num_func);

        final DataMap titulo = new DataMap();
        titulo.put("nomeColuna", "TITULO");
        titulo.put("tipoColuna", "T_ALFAMEDIUM");
        titulo.put("tamanhoColuna", 50);
        listaColunas.add(titulo);

        final DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFA_HUGE");
        descricao.put("tamanhoColuna", 255);
        listaColunas.add(descricao);

        final DataMap inep_tipodoc_criacao = new DataMap();
        inep_tipodoc_criacao.put("nomeColuna", "INEP_TIPODOC_CRIACAO");
        inep_tipodoc_criacao.put("tipoColuna", "T_ALFAMEDIUM");
        inep_tipodoc_criacao.put("tamanhoColuna", 50);
        listaColunas.add(inep_tipodoc_criacao);

        final DataMap inep_numdoc_criacao = new DataMap();
        inep_numdoc_criacao.put("nomeColuna", "INEP_NUMDOC_CRIACAO");
        inep_numdoc_criacao.put("tipoColuna", "T_ALFAMEDIUM");
        inep_numdoc_criacao.put("tamanhoColuna", 50);
        listaColunas.add(inep_numdoc_criacao);

        final DataMap inep_dtpubl_criacao = new DataMap();
        inep_dtpubl_criacao.put("nomeColuna", "INEP_DTPUBL_CRIACAO");
        inep_dtpubl_criacao.put("tipoColuna", "T_DATA");
        inep_dtpubl_criacao.put("tamanhoColuna", 23);
        listaColunas.add(inep_dtpubl_criacao);

        final DataMap inep_numdespacho_criacao = new DataMap();
        inep_numdespacho_criacao.put("nomeColuna", "INEP_NUMDESPACHO_CRIACAO");
        inep_numdespacho_criacao.put("tipoColuna", "T_ALFAMEDIUM");
        inep_numdespacho_criacao.put("tamanhoColuna", 50);
        listaColunas.add(inep_numdespacho_criacao);

        final DataMap inep_dtdespacho_criacao = new DataMap();
        inep_dtdespacho_criacao.put("nomeColuna", "INEP_DTDESPACHO_CRIACAO");
        inep_dtdespacho_criacao.put("tipoColuna", "T_DATA");
        inep_dtdespacho_criacao.put("tamanhoColuna", 23);
        listaColunas.add(inep_dtdespacho_criacao);

        final DataMap inep_tipodoc_rec = new DataMap();
        inep_tipodoc_rec.put("nomeColuna", "INEP_TIPODOC_REC");
        inep_tipodoc_rec.put("tipoColuna", "T_ALFAMEDIUM");
        inep_tipodoc_rec.put("tamanhoColuna", 50);
        listaColunas.add(inep_tipodoc_rec);

        final DataMap inep_numdoc_rec = new DataMap();
        inep_numdoc_rec.put("nomeColuna", "INEP_NUMDOC_REC");
        inep_numdoc_rec.put("tipoColuna", "T_ALFAMEDIUM");
        inep_numdoc_rec.put("tamanhoColuna", 50);
        listaColunas.add(inep_numdoc_rec);

        final DataMap inep_dtpubl_rec = new DataMap();
        inep_dtpubl_rec.put("nomeColuna", "INEP_DTPUBL_REC");
        inep_dtpubl_rec.put("tipoColuna", "T_DATA");
        inep_dtpubl_rec.put("tamanhoColuna", 23);
        listaColunas.add(inep_dtpubl_rec);

        final DataMap inep_validade_rec = new DataMap();
        inep_validade_rec.put("nomeColuna", "INEP_VALIDADE_REC");
        inep_validade_rec.put("tipoColuna", "T_ALFAMEDIUM");
        inep_validade_rec.put("tamanhoColuna", 50);
        listaColunas.add(inep_validade_rec);

        final DataMap inep_numdespacho_rec = new DataMap();
        inep_numdespacho_rec.put("nomeColuna", "INEP_NUMDESPACHO_REC");
        inep_numdespacho_rec.put("tipoColuna", "T_ALFAMEDIUM");
        inep_numdespacho_rec.put("tamanhoColuna", 50);
        listaColunas.add(inep_numdespacho_rec);

        final DataMap inep_dtdespacho_rec = new DataMap();
        inep_dtdespacho_rec.put("nomeColuna", "INEP_DTDESPACHO_REC");
        inep_dtdespacho_rec.put("tipoColuna", "T_DATA");
        inep_dtdespacho_rec.put("tamanhoColuna", 23);
        listaColunas.add(inep_dtdespacho_rec);

        final DataMap inep_diploma_rec = new DataMap();
        // The single-character size here is the limit enforced for inep_diploma_rec in
        // validarTamanhoCampos.
        inep_diploma_rec.put("nomeColuna", "INEP_DIPLOMA_REC");
        inep_diploma_rec.put("tipoColuna", "T_SIMNAO");
        inep_diploma_rec.put("tamanhoColuna", 1);
        listaColunas.add(inep_diploma_rec);

        final DataMap inep_dtfinal_rec = new DataMap();
        inep_dtfinal_rec.put("nomeColuna", "INEP_DTFINAL_REC");
        inep_dtfinal_rec.put("tipoColuna", "T_DATA");
        inep_dtfinal_rec.put("tamanhoColuna", 23);
        listaColunas.add(inep_dtfinal_rec);

        final DataMap inep_tipodoc_renov = new DataMap();
        inep_tipodoc_renov.put("nomeColuna", "INEP_TIPODOC_RENOV");
        inep_tipodoc_renov.put("tipoColuna", "T_ALFAMEDIUM");
        inep_tipodoc_renov.put("tamanhoColuna", 50);
        listaColunas.add(inep_tipodoc_renov);

        final DataMap inep_numdoc_renov = new DataMap();
        inep_numdoc_renov.put("nomeColuna", "INEP_NUMDOC_RENOV");
        inep_numdoc_renov.put("tipoColuna", "T_ALFAMEDIUM");
        inep_numdoc_renov.put("tamanhoColuna", 50);
        listaColunas.add(inep_numdoc_renov);

        final DataMap inep_dtpubl_renov = new DataMap();
        inep_dtpubl_renov.put("nomeColuna", "INEP_DTPUBL_RENOV");
        inep_dtpubl_renov.put("tipoColuna", "T_DATA");
        inep_dtpubl_renov.put("tamanhoColuna", 23);
        listaColunas.add(inep_dtpubl_renov);

        final DataMap inep_validade_renov = new DataMap();
        inep_validade_renov.put("nomeColuna", "INEP_VALIDADE_RENOV");
        inep_validade_renov.put("tipoColuna", "T_ALFAMEDIUM");
        inep_validade_renov.put("tamanhoColuna", 50);
        listaColunas.add(inep_validade_renov);

        final DataMap inep_numdespacho_renov = new DataMap();
        inep_numdespacho_renov.put("nomeColuna", "INEP_NUMDESPACHO_RENOV");
        inep_numdespacho_renov.put("tipoColuna", "T_ALFAMEDIUM");
        inep_numdespacho_renov.put("tamanhoColuna", 50);
        listaColunas.add(inep_numdespacho_renov);

        final DataMap inep_dtdespacho_renov = new DataMap();
        inep_dtdespacho_renov.put("nomeColuna", "INEP_DTDESPACHO_RENOV");
        inep_dtdespacho_renov.put("tipoColuna", "T_DATA");
        inep_dtdespacho_renov.put("tamanhoColuna", 23);
        listaColunas.add(inep_dtdespacho_renov);

        return listaColunas;
    }

    /**
     * Obtem a descricao da mensagem a partir da propriedade.
     * @param chave {@link String} Chave da mensagem.
     * @return {@link String}
     */
    public String getErrorMessage(final String chave) {
        // Each listed key prefers the text from MensagemLyceum and falls back to a built-in
        // sentence. A null chave throws NullPointerException on this first equals. The keys must
        // stay in step with those thrown by the validations and with the keys composed from the
        // operation name in the reference checks.
        if (chave.equals("lyceum.ly_habilitacoes.cadastro.campo.curso.nao.informado")) {
            // A lookup that returns the key unchanged is taken to mean MensagemLyceum has no text
            // for it. In that case the fixed Portuguese text below is used instead.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo curso não informado.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo curso não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.campo.habilinep.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo habilinep não informado.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.habilinep.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo habilinep não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.num_func.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_func não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.titulo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo titulo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo descricao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_tipodoc_criacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo inep_tipodoc_criacao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_numdoc_criacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo inep_numdoc_criacao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_numdespacho_criacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo inep_numdespacho_criacao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_tipodoc_rec.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo inep_tipodoc_rec não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_numdoc_rec.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo inep_numdoc_rec não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_validade_rec.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo inep_validade_rec não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_numdespacho_rec.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo inep_numdespacho_rec não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_diploma_rec.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo inep_diploma_rec não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_tipodoc_renov.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo inep_tipodoc_renov não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_numdoc_renov.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo inep_numdoc_renov não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_validade_renov.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo inep_validade_renov não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_numdespacho_renov.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo inep_numdespacho_renov não permitido.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.habilitacoes.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Habilitacoes não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.habilitacoes.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Habilitacoes já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.habilitacoes")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Curso associado a Habilitacoes.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.habilitacoes")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Curso associado a Habilitacoes.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.habilitacoes")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Docente associado a Habilitacoes.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.habilitacoes")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Docente associado a Habilitacoes.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.remocao.nao.permitida.existe.habilitacoes.associado.a.curriculo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Habilitacoes associado a Curriculo.";
            }
        } else if (chave.equals("lyceum.ly_habilitacoes.cadastro.alteracao.nao.permitida.existe.habilitacoes.associado.a.curriculo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Habilitacoes associado a Curriculo.";
            }
        }
        // Any key not listed above, including one composed from an unexpected operation name, is
        // returned as it is. The caller then gets the key text as the message, never null.
        return chave;
    }

    /**
     * Realiza a validacao de nao permitir campos null na inclusao, alteracao ou remocao.
     * @param entidade {@link Ly_habilitacoes} Entidade.
     * @param validaIdentity {@link boolean}
     */
    protected void validarNull(final Ly_habilitacoes entidade, final boolean validaIdentity) {
        // Only curso and habilinep are required, and these are the two columns the LY_CURRICULO
        // reference check matches on. A value that Validacoes.ehNullOuVazio reports as null or
        // empty is refused. curso is tested first, so a record missing both reports curso.
        if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.campo.curso.nao.informado"));
        } else if (Validacoes.ehNullOuVazio(entidade.getHabilinep())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.campo.habilinep.nao.informado"));
        }
    }

    /**
     * Validacao de tamanho de campos de acordo com as definicoes da tabela no banco. 
     * @param entidade {@link Ly_habilitacoes} Entidade.
     */
    protected void validarTamanhoCampos(final Ly_habilitacoes entidade) {
        // Checks run in a fixed order and stop at the first field over its limit. Even if several
        // fields are too long, only one message is raised. Null fields always pass. The limits
        // must match tamanhoColuna in getDefinicaoColunas. The date columns have no length check.
        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.curso.nao.permitido"));
        } else if (entidade.getHabilinep() != null && entidade.getHabilinep().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.habilinep.nao.permitido"));
        } else if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.num_func.nao.permitido"));
        } else if (entidade.getTitulo() != null && entidade.getTitulo().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.titulo.nao.permitido"));
        } else if (entidade.getDescricao() != null && entidade.getDescricao().length() > 255) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.descricao.nao.permitido"));
        } else if (entidade.getInep_tipodoc_criacao() != null && entidade.getInep_tipodoc_criacao().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_tipodoc_criacao.nao.permitido"));
        } else if (entidade.getInep_numdoc_criacao() != null && entidade.getInep_numdoc_criacao().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_numdoc_criacao.nao.permitido"));
        } else if (entidade.getInep_numdespacho_criacao() != null && entidade.getInep_numdespacho_criacao().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_numdespacho_criacao.nao.permitido"));
        } else if (entidade.getInep_tipodoc_rec() != null && entidade.getInep_tipodoc_rec().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_tipodoc_rec.nao.permitido"));
        } else if (entidade.getInep_numdoc_rec() != null && entidade.getInep_numdoc_rec().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_numdoc_rec.nao.permitido"));
        } else if (entidade.getInep_validade_rec() != null && entidade.getInep_validade_rec().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_validade_rec.nao.permitido"));
        } else if (entidade.getInep_numdespacho_rec() != null && entidade.getInep_numdespacho_rec().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_numdespacho_rec.nao.permitido"));
        } else if (entidade.getInep_diploma_rec() != null && entidade.getInep_diploma_rec().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_diploma_rec.nao.permitido"));
        } else if (entidade.getInep_tipodoc_renov() != null && entidade.getInep_tipodoc_renov().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_tipodoc_renov.nao.permitido"));
        } else if (entidade.getInep_numdoc_renov() != null && entidade.getInep_numdoc_renov().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_numdoc_renov.nao.permitido"));
        } else if (entidade.getInep_validade_renov() != null && entidade.getInep_validade_renov().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_validade_renov.nao.permitido"));
        } else if (entidade.getInep_numdespacho_renov() != null && entidade.getInep_numdespacho_renov().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.tamanho.campo.inep_numdespacho_renov.nao.permitido"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validarCampos(final Ly_habilitacoes entidadeVelha, final Ly_habilitacoes entidadeNova, final OperacaoDAO operacao) {
        // On insert only the new entity is checked, and on removal only the old one. On update
        // both must pass, the new one first, so when both are invalid the message refers to the
        // new values. Any other operation value checks nothing here.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    } // validarCampos

    /**
     * Realiza a validacao de chave primaria / unica.
     * @param entidadeVelha {@link Ly_habilitacoes} Entidade base.
     * @param entidadeNova {@link Ly_habilitacoes} Entidade nova.
     * @param operacao {@link OperacaoDAO} Operacao de banco de dados.
     */
    @Override
    protected void validarPrimaryKey(final Ly_habilitacoes entidadeVelha, final Ly_habilitacoes entidadeNova, final OperacaoDAO operacao) {
        // Removal needs a key that is present and already stored. A null key is refused with the
        // same "não cadastrado" message as a missing row.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !(getRepositorio().existePK(entidadeVelha.getPK(), Ly_habilitacoes.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.habilitacoes.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update a null key is let through. Only a non-null key with no stored row is
            // refused.
            if (entidadeNova.getPK() != null && !(getRepositorio().existePK(entidadeNova.getPK(), Ly_habilitacoes.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.habilitacoes.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // On insert a key that already exists is refused. A null key is not checked here.
            if (entidadeNova.getPK() != null && (getRepositorio().existePK(entidadeNova.getPK(), Ly_habilitacoes.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_habilitacoes.cadastro.habilitacoes.ja.cadastrado"));
            }
        }
    } // validarPrimaryKey

    /**
     * Valida a associacao com FK fkLyHabilCurso
     * @param entidadeVelha {@link Ly_habilitacoes} Entidade base.
     * @param entidadeNova {@link Ly_habilitacoes} Entidade nova.
     * @param operacao {@link OperacaoDAO} Operacao de banco de dados.
     */
    protected void validarForeignKeyFkLyHabilCurso(final Ly_habilitacoes entidadeVelha, final Ly_habilitacoes entidadeNova, final OperacaoDAO operacao) {
        // The parent row is looked up only on insert and update. Removal never checks LY_CURSO.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // The parent check applies only when curso is non-null. An empty string is not skipped
            // and is looked up like any other value.
            if (entidadeNova.getCurso() == null) {
                return; // Nullable
            }

            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
                return;
            }

            // Finding one matching row is enough. The value is bound by name through params rather
            // than written into the SQL text.
            final StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 ")
                .append(" FROM LY_CURSO ")
                .append(" WHERE  LY_CURSO.CURSO = :curso ");
            final Map<String, Object> params = new HashMap<String, Object>();
            params.put("curso", entidadeNova.getCurso());
                
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is built from the operation name. INSERCAO lower-cased gives
                // "lyceum.ly_habilitacoes.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.habilitacoes",
                // which getErrorMessage knows. This only works while operacao.toString() yields
                // the constant name. Any other text builds a key getErrorMessage does not list,
                // and the raw key becomes the exception message.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_habilitacoes.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.curso.associado.a.habilitacoes").toString()));
            }
        }
    } // validarForeignKeyFkLyHabilCurso

    /**
     * Valida a associacao com FK fkLyHabilDocente
     * @param entidadeVelha {@link Ly_habilitacoes} Entidade base.
     * @param entidadeNova {@link Ly_habilitacoes} Entidade nova.
     * @param operacao {@link OperacaoDAO} Operacao de banco de dados.
     */
    protected void validarForeignKeyFkLyHabilDocente(final Ly_habilitacoes entidadeVelha, final Ly_habilitacoes entidadeNova, final OperacaoDAO operacao) {
        // Same rule as the curso check, against LY_DOCENTE. A null num_func skips the lookup, and
        // removal is not checked.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getNum_func() == null) {
                return; // Nullable
            }

            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) {
                return;
            }

            // The lookup binds num_func by name and needs only one matching docente row.
            final StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 ")
                .append(" FROM LY_DOCENTE ")
                .append(" WHERE  LY_DOCENTE.NUM_FUNC = :num_func ");
            final Map<String, Object> params = new HashMap<String, Object>();
            params.put("num_func", entidadeNova.getNum_func());
                
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the operation name in the same way as the curso check.
                // Only "insercao" and "alteracao" forms of this key have texts in getErrorMessage.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_habilitacoes.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.docente.associado.a.habilitacoes").toString()));
            }
        }
    } // validarForeignKeyFkLyHabilDocente

    /**
     * Realiza a validacao de chave estrangeira.
     * @param entidadeVelha {@link Ly_habilitacoes} Entidade base.
     * @param entidadeNova {@link Ly_habilitacoes} Entidade.
     * @param operacao {@link OperacaoDAO} Operacao de banco de dados.
     */
    @Override
    protected void validarForeignKey(final Ly_habilitacoes entidadeVelha, final Ly_habilitacoes entidadeNova, final OperacaoDAO operacao) {
        // The curso check runs before the docente check. When both parents are missing, the curso
        // message is the one raised.
        validarForeignKeyFkLyHabilCurso(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyHabilDocente(entidadeVelha, entidadeNova, operacao);
    } // validarForeignKey

    /**
     * Validada associacao de Habilitacoes com FK fkLyCurricHabil
     * @param entidadeVelha {@link Ly_habilitacoes} Entidade base.
     * @param entidadeNova {@link Ly_habilitacoes} Entidade nova.
     * @param operacao {@link OperacaoDAO} Operacao de banco de dados.
     */
    protected void validarReferenceFkLyCurricHabil(final Ly_habilitacoes entidadeVelha, final Ly_habilitacoes entidadeNova, final OperacaoDAO operacao) {
        // Removal is refused while any LY_CURRICULO row has the same curso and habilinep. The
        // values come from entidadeVelha because that is the row being removed. Insert and update
        // are not checked here.
        if (operacao == OperacaoDAO.REMOCAO) {
            final StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 ")
                .append(" FROM LY_CURRICULO ")
                .append(" WHERE  LY_CURRICULO.CURSO = :curso ")
                .append(" AND  LY_CURRICULO.HABILINEP = :habilinep ");
            final Map<String, Object> params = new HashMap<String, Object>();
            // If curso or habilinep were null, the equality in the query would match no row and
            // removal would pass. validarNull on the old entity refuses null values before
            // removal.
            params.put("curso", entidadeVelha.getCurso());
            params.put("habilinep", entidadeVelha.getHabilinep());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // Only REMOCAO reaches this point, so the key built here is
                // "lyceum.ly_habilitacoes.cadastro.remocao.nao.permitida.existe.habilitacoes.associado.a.curriculo".
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_habilitacoes.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.habilitacoes.associado.a.curriculo").toString()));
            }
        }
    } // validarReferenceFkLyCurricHabil

    /**
     * Realiza a validacao de nao permitir associacao com elementos na criacao ou remocao.
     * @param entidadeVelha {@link Ly_habilitacoes} Entidade base.
     * @param entidadeNova {@link Ly_habilitacoes} Entidade.
     * @param operacao {@link OperacaoDAO} Operacao de banco de dados.
     */
    @Override
    protected void validarReferencias(final Ly_habilitacoes entidadeVelha, final Ly_habilitacoes entidadeNova, final OperacaoDAO operacao) {
        // LY_CURRICULO is the only dependent table checked, so removal is blocked only by
        // curriculo rows.
        validarReferenceFkLyCurricHabil(entidadeVelha, entidadeNova, operacao);
    } // validarReferencias

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePrI(final Ly_habilitacoes entidade) {
        // When the stored procedure does not exist, the hook is skipped and null is returned
        // without touching the connection or the entity.
        if (!existeEP("a_APrI_LY_HABILITACOES")) {
            return null;
        }

        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HABILITACOES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Placeholder 1 is the message slot. Placeholders 2 to 25 carry the 24 columns in the
            // same order as getDefinicaoColunas. Adding or reordering a column means changing,
            // together, the placeholder count, every index below and the procedure signature.

            // Parameter 1 goes in as null and is registered below as a VARCHAR output. The
            // procedure's text in it is this method's return value.
            stmt.setString(1, null);  // Mensagem do sistema.
            stmt.setString(2, entidade.getCurso()); // Parâmetro de entrada.
            stmt.setString(3, entidade.getHabilinep()); // Parâmetro de entrada.
            // num_func is sent as a BigDecimal built from its long value, matching the NUMERIC
            // output type registered for the same slot. A null num_func is sent as SQL null.
            stmt.setBigDecimal(4, (entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null)); // Parâmetro de entrada.
            stmt.setString(5, entidade.getTitulo()); // Parâmetro de entrada.
            stmt.setString(6, entidade.getDescricao()); // Parâmetro de entrada.
            stmt.setString(7, entidade.getInep_tipodoc_criacao()); // Parâmetro de entrada.
            stmt.setString(8, entidade.getInep_numdoc_criacao()); // Parâmetro de entrada.
            // Dates are sent as java.sql.Timestamp built from the millisecond value of the entity's
            // date. A null date is sent as SQL null.
            stmt.setTimestamp(9, (entidade.getInep_dtpubl_criacao() != null ? new java.sql.Timestamp(entidade.getInep_dtpubl_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(10, entidade.getInep_numdespacho_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(11, (entidade.getInep_dtdespacho_criacao() != null ? new java.sql.Timestamp(entidade.getInep_dtdespacho_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(12, entidade.getInep_tipodoc_rec()); // Parâmetro de entrada.
            stmt.setString(13, entidade.getInep_numdoc_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(14, (entidade.getInep_dtpubl_rec() != null ? new java.sql.Timestamp(entidade.getInep_dtpubl_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(15, entidade.getInep_validade_rec()); // Parâmetro de entrada.
            stmt.setString(16, entidade.getInep_numdespacho_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(17, (entidade.getInep_dtdespacho_rec() != null ? new java.sql.Timestamp(entidade.getInep_dtdespacho_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(18, entidade.getInep_diploma_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(19, (entidade.getInep_dtfinal_rec() != null ? new java.sql.Timestamp(entidade.getInep_dtfinal_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(20, entidade.getInep_tipodoc_renov()); // Parâmetro de entrada.
            stmt.setString(21, entidade.getInep_numdoc_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(22, (entidade.getInep_dtpubl_renov() != null ? new java.sql.Timestamp(entidade.getInep_dtpubl_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(23, entidade.getInep_validade_renov()); // Parâmetro de entrada.
            stmt.setString(24, entidade.getInep_numdespacho_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(25, (entidade.getInep_dtdespacho_renov() != null ? new java.sql.Timestamp(entidade.getInep_dtdespacho_renov().getTime()) : null)); // Parâmetro de entrada.
            // Registering 2 to 25 as outputs makes them in/out parameters. Whatever the procedure
            // leaves in them replaces the entity's values below, so the pre-insert procedure can
            // rewrite fields before the row is stored. Each SQL type here must stay in step with
            // the setter used above: NUMERIC for num_func, TIMESTAMP for the dates, CHAR for
            // inep_diploma_rec.
            stmt.registerOutParameter(1, Types.VARCHAR); // Mensagem do sistema.
            stmt.registerOutParameter(2, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(3, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(4, Types.NUMERIC); // Parâmetro de saida.
            stmt.registerOutParameter(5, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(6, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(7, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(8, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(9, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(10, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(11, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(12, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(13, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(14, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(15, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(16, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(17, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(18, Types.CHAR); // Parâmetro de saida.
            stmt.registerOutParameter(19, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(20, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(21, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(22, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(23, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(24, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(25, Types.TIMESTAMP); // Parâmetro de saida.

            stmt.execute();

            erro = stmt.getString(1);
            // Every field is overwritten, including curso and habilinep. After this call the
            // entity holds the procedure's output, not the caller's input.
            entidade.setCurso(stmt.getString(2)); // Parâmetro de saida.
            entidade.setHabilinep(stmt.getString(3)); // Parâmetro de saida.
            entidade.setNum_func(stmt.getObject(4) == null ? null : stmt.getLong(4)); // Parâmetro de saida.
            entidade.setTitulo(stmt.getString(5)); // Parâmetro de saida.
            entidade.setDescricao(stmt.getString(6)); // Parâmetro de saida.
            entidade.setInep_tipodoc_criacao(stmt.getString(7)); // Parâmetro de saida.
            entidade.setInep_numdoc_criacao(stmt.getString(8)); // Parâmetro de saida.
            entidade.setInep_dtpubl_criacao(stmt.getTimestamp(9)); // Parâmetro de saida.
            entidade.setInep_numdespacho_criacao(stmt.getString(10)); // Parâmetro de saida.
            entidade.setInep_dtdespacho_criacao(stmt.getTimestamp(11)); // Parâmetro de saida.
            entidade.setInep_tipodoc_rec(stmt.getString(12)); // Parâmetro de saida.
            entidade.setInep_numdoc_rec(stmt.getString(13)); // Parâmetro de saida.
            entidade.setInep_dtpubl_rec(stmt.getTimestamp(14)); // Parâmetro de saida.
            entidade.setInep_validade_rec(stmt.getString(15)); // Parâmetro de saida.
            entidade.setInep_numdespacho_rec(stmt.getString(16)); // Parâmetro de saida.
            entidade.setInep_dtdespacho_rec(stmt.getTimestamp(17)); // Parâmetro de saida.
            entidade.setInep_diploma_rec(stmt.getString(18)); // Parâmetro de saida.
            entidade.setInep_dtfinal_rec(stmt.getTimestamp(19)); // Parâmetro de saida.
            entidade.setInep_tipodoc_renov(stmt.getString(20)); // Parâmetro de saida.
            entidade.setInep_numdoc_renov(stmt.getString(21)); // Parâmetro de saida.
            entidade.setInep_dtpubl_renov(stmt.getTimestamp(22)); // Parâmetro de saida.
            entidade.setInep_validade_renov(stmt.getString(23)); // Parâmetro de saida.
            entidade.setInep_numdespacho_renov(stmt.getString(24)); // Parâmetro de saida.
            entidade.setInep_dtdespacho_renov(stmt.getTimestamp(25)); // Parâmetro de saida.

            return erro;
        } catch (final SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePoI(final Ly_habilitacoes entidade) {
        if (!existeEP("a_APoI_LY_HABILITACOES")) {
            return null;
        }

        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HABILITACOES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Same 25-slot layout as the pre-insert call, but only slot 1 is an output. The entity
            // is passed in and left unchanged.

            stmt.setString(1, null);  // Mensagem do sistema.
            stmt.setString(2, entidade.getCurso()); // Parâmetro de entrada.
            stmt.setString(3, entidade.getHabilinep()); // Parâmetro de entrada.
            stmt.setBigDecimal(4, (entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null)); // Parâmetro de entrada.
            stmt.setString(5, entidade.getTitulo()); // Parâmetro de entrada.
            stmt.setString(6, entidade.getDescricao()); // Parâmetro de entrada.
            stmt.setString(7, entidade.getInep_tipodoc_criacao()); // Parâmetro de entrada.
            stmt.setString(8, entidade.getInep_numdoc_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(9, (entidade.getInep_dtpubl_criacao() != null ? new java.sql.Timestamp(entidade.getInep_dtpubl_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(10, entidade.getInep_numdespacho_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(11, (entidade.getInep_dtdespacho_criacao() != null ? new java.sql.Timestamp(entidade.getInep_dtdespacho_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(12, entidade.getInep_tipodoc_rec()); // Parâmetro de entrada.
            stmt.setString(13, entidade.getInep_numdoc_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(14, (entidade.getInep_dtpubl_rec() != null ? new java.sql.Timestamp(entidade.getInep_dtpubl_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(15, entidade.getInep_validade_rec()); // Parâmetro de entrada.
            stmt.setString(16, entidade.getInep_numdespacho_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(17, (entidade.getInep_dtdespacho_rec() != null ? new java.sql.Timestamp(entidade.getInep_dtdespacho_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(18, entidade.getInep_diploma_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(19, (entidade.getInep_dtfinal_rec() != null ? new java.sql.Timestamp(entidade.getInep_dtfinal_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(20, entidade.getInep_tipodoc_renov()); // Parâmetro de entrada.
            stmt.setString(21, entidade.getInep_numdoc_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(22, (entidade.getInep_dtpubl_renov() != null ? new java.sql.Timestamp(entidade.getInep_dtpubl_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(23, entidade.getInep_validade_renov()); // Parâmetro de entrada.
            stmt.setString(24, entidade.getInep_numdespacho_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(25, (entidade.getInep_dtdespacho_renov() != null ? new java.sql.Timestamp(entidade.getInep_dtdespacho_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.registerOutParameter(1, Types.VARCHAR); // Mensagem do sistema.

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (final SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePrU(final Ly_habilitacoes entidadeNova, final Ly_habilitacoes entidadeVelha) {
        // The Java arguments come in the order new then old, while the procedure receives the old
        // row first, in slots 2 to 25.
        if (!existeEP("a_APrU_LY_HABILITACOES")) {
            return null;
        }

        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HABILITACOES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // 49 placeholders: slot 1 is the message, slots 2 to 25 hold the old row and slots 26
            // to 49 the new row. Each half follows the column order of getDefinicaoColunas.

            stmt.setString(1, null);  // Mensagem do sistema.
            // The old values in slots 2 to 25 are input only, so entidadeVelha is never changed by
            // this call.
            stmt.setString(2, entidadeVelha.getCurso()); // Parâmetro de entrada.
            stmt.setString(3, entidadeVelha.getHabilinep()); // Parâmetro de entrada.
            stmt.setBigDecimal(4, (entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null)); // Parâmetro de entrada.
            stmt.setString(5, entidadeVelha.getTitulo()); // Parâmetro de entrada.
            stmt.setString(6, entidadeVelha.getDescricao()); // Parâmetro de entrada.
            stmt.setString(7, entidadeVelha.getInep_tipodoc_criacao()); // Parâmetro de entrada.
            stmt.setString(8, entidadeVelha.getInep_numdoc_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(9, (entidadeVelha.getInep_dtpubl_criacao() != null ? new java.sql.Timestamp(entidadeVelha.getInep_dtpubl_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(10, entidadeVelha.getInep_numdespacho_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(11, (entidadeVelha.getInep_dtdespacho_criacao() != null ? new java.sql.Timestamp(entidadeVelha.getInep_dtdespacho_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(12, entidadeVelha.getInep_tipodoc_rec()); // Parâmetro de entrada.
            stmt.setString(13, entidadeVelha.getInep_numdoc_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(14, (entidadeVelha.getInep_dtpubl_rec() != null ? new java.sql.Timestamp(entidadeVelha.getInep_dtpubl_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(15, entidadeVelha.getInep_validade_rec()); // Parâmetro de entrada.
            stmt.setString(16, entidadeVelha.getInep_numdespacho_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(17, (entidadeVelha.getInep_dtdespacho_rec() != null ? new java.sql.Timestamp(entidadeVelha.getInep_dtdespacho_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(18, entidadeVelha.getInep_diploma_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(19, (entidadeVelha.getInep_dtfinal_rec() != null ? new java.sql.Timestamp(entidadeVelha.getInep_dtfinal_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(20, entidadeVelha.getInep_tipodoc_renov()); // Parâmetro de entrada.
            stmt.setString(21, entidadeVelha.getInep_numdoc_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(22, (entidadeVelha.getInep_dtpubl_renov() != null ? new java.sql.Timestamp(entidadeVelha.getInep_dtpubl_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(23, entidadeVelha.getInep_validade_renov()); // Parâmetro de entrada.
            stmt.setString(24, entidadeVelha.getInep_numdespacho_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(25, (entidadeVelha.getInep_dtdespacho_renov() != null ? new java.sql.Timestamp(entidadeVelha.getInep_dtdespacho_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(26, entidadeNova.getCurso()); // Parâmetro de entrada.
            stmt.setString(27, entidadeNova.getHabilinep()); // Parâmetro de entrada.
            stmt.setBigDecimal(28, (entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null)); // Parâmetro de entrada.
            stmt.setString(29, entidadeNova.getTitulo()); // Parâmetro de entrada.
            stmt.setString(30, entidadeNova.getDescricao()); // Parâmetro de entrada.
            stmt.setString(31, entidadeNova.getInep_tipodoc_criacao()); // Parâmetro de entrada.
            stmt.setString(32, entidadeNova.getInep_numdoc_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(33, (entidadeNova.getInep_dtpubl_criacao() != null ? new java.sql.Timestamp(entidadeNova.getInep_dtpubl_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(34, entidadeNova.getInep_numdespacho_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(35, (entidadeNova.getInep_dtdespacho_criacao() != null ? new java.sql.Timestamp(entidadeNova.getInep_dtdespacho_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(36, entidadeNova.getInep_tipodoc_rec()); // Parâmetro de entrada.
            stmt.setString(37, entidadeNova.getInep_numdoc_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(38, (entidadeNova.getInep_dtpubl_rec() != null ? new java.sql.Timestamp(entidadeNova.getInep_dtpubl_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(39, entidadeNova.getInep_validade_rec()); // Parâmetro de entrada.
            stmt.setString(40, entidadeNova.getInep_numdespacho_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(41, (entidadeNova.getInep_dtdespacho_rec() != null ? new java.sql.Timestamp(entidadeNova.getInep_dtdespacho_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(42, entidadeNova.getInep_diploma_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(43, (entidadeNova.getInep_dtfinal_rec() != null ? new java.sql.Timestamp(entidadeNova.getInep_dtfinal_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(44, entidadeNova.getInep_tipodoc_renov()); // Parâmetro de entrada.
            stmt.setString(45, entidadeNova.getInep_numdoc_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(46, (entidadeNova.getInep_dtpubl_renov() != null ? new java.sql.Timestamp(entidadeNova.getInep_dtpubl_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(47, entidadeNova.getInep_validade_renov()); // Parâmetro de entrada.
            stmt.setString(48, entidadeNova.getInep_numdespacho_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(49, (entidadeNova.getInep_dtdespacho_renov() != null ? new java.sql.Timestamp(entidadeNova.getInep_dtdespacho_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.registerOutParameter(1, Types.VARCHAR); // Mensagem do sistema.
            // Only the new-row block, slots 26 to 49, is registered as output. The procedure can
            // therefore rewrite entidadeNova but not the old values.
            stmt.registerOutParameter(26, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(27, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(28, Types.NUMERIC); // Parâmetro de saida.
            stmt.registerOutParameter(29, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(30, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(31, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(32, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(33, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(34, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(35, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(36, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(37, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(38, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(39, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(40, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(41, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(42, Types.CHAR); // Parâmetro de saida.
            stmt.registerOutParameter(43, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(44, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(45, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(46, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(47, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(48, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(49, Types.TIMESTAMP); // Parâmetro de saida.

            stmt.execute();

            erro = stmt.getString(1);
            // Copies the procedure's values back into entidadeNova, key columns included, before
            // the update is applied.
            entidadeNova.setCurso(stmt.getString(26)); // Parâmetro de saida.
            entidadeNova.setHabilinep(stmt.getString(27)); // Parâmetro de saida.
            entidadeNova.setNum_func(stmt.getObject(28) == null ? null : stmt.getLong(28)); // Parâmetro de saida.
            entidadeNova.setTitulo(stmt.getString(29)); // Parâmetro de saida.
            entidadeNova.setDescricao(stmt.getString(30)); // Parâmetro de saida.
            entidadeNova.setInep_tipodoc_criacao(stmt.getString(31)); // Parâmetro de saida.
            entidadeNova.setInep_numdoc_criacao(stmt.getString(32)); // Parâmetro de saida.
            entidadeNova.setInep_dtpubl_criacao(stmt.getTimestamp(33)); // Parâmetro de saida.
            entidadeNova.setInep_numdespacho_criacao(stmt.getString(34)); // Parâmetro de saida.
            entidadeNova.setInep_dtdespacho_criacao(stmt.getTimestamp(35)); // Parâmetro de saida.
            entidadeNova.setInep_tipodoc_rec(stmt.getString(36)); // Parâmetro de saida.
            entidadeNova.setInep_numdoc_rec(stmt.getString(37)); // Parâmetro de saida.
            entidadeNova.setInep_dtpubl_rec(stmt.getTimestamp(38)); // Parâmetro de saida.
            entidadeNova.setInep_validade_rec(stmt.getString(39)); // Parâmetro de saida.
            entidadeNova.setInep_numdespacho_rec(stmt.getString(40)); // Parâmetro de saida.
            entidadeNova.setInep_dtdespacho_rec(stmt.getTimestamp(41)); // Parâmetro de saida.
            entidadeNova.setInep_diploma_rec(stmt.getString(42)); // Parâmetro de saida.
            entidadeNova.setInep_dtfinal_rec(stmt.getTimestamp(43)); // Parâmetro de saida.
            entidadeNova.setInep_tipodoc_renov(stmt.getString(44)); // Parâmetro de saida.
            entidadeNova.setInep_numdoc_renov(stmt.getString(45)); // Parâmetro de saida.
            entidadeNova.setInep_dtpubl_renov(stmt.getTimestamp(46)); // Parâmetro de saida.
            entidadeNova.setInep_validade_renov(stmt.getString(47)); // Parâmetro de saida.
            entidadeNova.setInep_numdespacho_renov(stmt.getString(48)); // Parâmetro de saida.
            entidadeNova.setInep_dtdespacho_renov(stmt.getTimestamp(49)); // Parâmetro de saida.

            return erro;
        } catch (final SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePoU(final Ly_habilitacoes entidadeNova, final Ly_habilitacoes entidadeVelha) {
        if (!existeEP("a_APoU_LY_HABILITACOES")) {
            return null;
        }

        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HABILITACOES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Same 49-slot layout as the pre-update call, old row first. Only the message in slot
            // 1 is read back, so neither entity is modified here.

            stmt.setString(1, null);  // Mensagem do sistema.
            stmt.setString(2, entidadeVelha.getCurso()); // Parâmetro de entrada.
            stmt.setString(3, entidadeVelha.getHabilinep()); // Parâmetro de entrada.
            stmt.setBigDecimal(4, (entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null)); // Parâmetro de entrada.
            stmt.setString(5, entidadeVelha.getTitulo()); // Parâmetro de entrada.
            stmt.setString(6, entidadeVelha.getDescricao()); // Parâmetro de entrada.
            stmt.setString(7, entidadeVelha.getInep_tipodoc_criacao()); // Parâmetro de entrada.
            stmt.setString(8, entidadeVelha.getInep_numdoc_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(9, (entidadeVelha.getInep_dtpubl_criacao() != null ? new java.sql.Timestamp(entidadeVelha.getInep_dtpubl_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(10, entidadeVelha.getInep_numdespacho_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(11, (entidadeVelha.getInep_dtdespacho_criacao() != null ? new java.sql.Timestamp(entidadeVelha.getInep_dtdespacho_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(12, entidadeVelha.getInep_tipodoc_rec()); // Parâmetro de entrada.
            stmt.setString(13, entidadeVelha.getInep_numdoc_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(14, (entidadeVelha.getInep_dtpubl_rec() != null ? new java.sql.Timestamp(entidadeVelha.getInep_dtpubl_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(15, entidadeVelha.getInep_validade_rec()); // Parâmetro de entrada.
            stmt.setString(16, entidadeVelha.getInep_numdespacho_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(17, (entidadeVelha.getInep_dtdespacho_rec() != null ? new java.sql.Timestamp(entidadeVelha.getInep_dtdespacho_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(18, entidadeVelha.getInep_diploma_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(19, (entidadeVelha.getInep_dtfinal_rec() != null ? new java.sql.Timestamp(entidadeVelha.getInep_dtfinal_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(20, entidadeVelha.getInep_tipodoc_renov()); // Parâmetro de entrada.
            stmt.setString(21, entidadeVelha.getInep_numdoc_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(22, (entidadeVelha.getInep_dtpubl_renov() != null ? new java.sql.Timestamp(entidadeVelha.getInep_dtpubl_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(23, entidadeVelha.getInep_validade_renov()); // Parâmetro de entrada.
            stmt.setString(24, entidadeVelha.getInep_numdespacho_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(25, (entidadeVelha.getInep_dtdespacho_renov() != null ? new java.sql.Timestamp(entidadeVelha.getInep_dtdespacho_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(26, entidadeNova.getCurso()); // Parâmetro de entrada.
            stmt.setString(27, entidadeNova.getHabilinep()); // Parâmetro de entrada.
            stmt.setBigDecimal(28, (entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null)); // Parâmetro de entrada.
            stmt.setString(29, entidadeNova.getTitulo()); // Parâmetro de entrada.
            stmt.setString(30, entidadeNova.getDescricao()); // Parâmetro de entrada.
            stmt.setString(31, entidadeNova.getInep_tipodoc_criacao()); // Parâmetro de entrada.
            stmt.setString(32, entidadeNova.getInep_numdoc_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(33, (entidadeNova.getInep_dtpubl_criacao() != null ? new java.sql.Timestamp(entidadeNova.getInep_dtpubl_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(34, entidadeNova.getInep_numdespacho_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(35, (entidadeNova.getInep_dtdespacho_criacao() != null ? new java.sql.Timestamp(entidadeNova.getInep_dtdespacho_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(36, entidadeNova.getInep_tipodoc_rec()); // Parâmetro de entrada.
            stmt.setString(37, entidadeNova.getInep_numdoc_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(38, (entidadeNova.getInep_dtpubl_rec() != null ? new java.sql.Timestamp(entidadeNova.getInep_dtpubl_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(39, entidadeNova.getInep_validade_rec()); // Parâmetro de entrada.
            stmt.setString(40, entidadeNova.getInep_numdespacho_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(41, (entidadeNova.getInep_dtdespacho_rec() != null ? new java.sql.Timestamp(entidadeNova.getInep_dtdespacho_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(42, entidadeNova.getInep_diploma_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(43, (entidadeNova.getInep_dtfinal_rec() != null ? new java.sql.Timestamp(entidadeNova.getInep_dtfinal_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(44, entidadeNova.getInep_tipodoc_renov()); // Parâmetro de entrada.
            stmt.setString(45, entidadeNova.getInep_numdoc_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(46, (entidadeNova.getInep_dtpubl_renov() != null ? new java.sql.Timestamp(entidadeNova.getInep_dtpubl_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(47, entidadeNova.getInep_validade_renov()); // Parâmetro de entrada.
            stmt.setString(48, entidadeNova.getInep_numdespacho_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(49, (entidadeNova.getInep_dtdespacho_renov() != null ? new java.sql.Timestamp(entidadeNova.getInep_dtdespacho_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.registerOutParameter(1, Types.VARCHAR); // Mensagem do sistema.

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (final SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePrD(final Ly_habilitacoes entidade) {
        if (!existeEP("a_APrD_LY_HABILITACOES")) {
            return null;
        }

        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HABILITACOES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Same 25-slot layout as the pre-insert call. All 24 column slots are in/out, and
            // their values are copied back into entidade after execution.

            stmt.setString(1, null);  // Mensagem do sistema.
            stmt.setString(2, entidade.getCurso()); // Parâmetro de entrada.
            stmt.setString(3, entidade.getHabilinep()); // Parâmetro de entrada.
            stmt.setBigDecimal(4, (entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null)); // Parâmetro de entrada.
            stmt.setString(5, entidade.getTitulo()); // Parâmetro de entrada.
            stmt.setString(6, entidade.getDescricao()); // Parâmetro de entrada.
            stmt.setString(7, entidade.getInep_tipodoc_criacao()); // Parâmetro de entrada.
            stmt.setString(8, entidade.getInep_numdoc_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(9, (entidade.getInep_dtpubl_criacao() != null ? new java.sql.Timestamp(entidade.getInep_dtpubl_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(10, entidade.getInep_numdespacho_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(11, (entidade.getInep_dtdespacho_criacao() != null ? new java.sql.Timestamp(entidade.getInep_dtdespacho_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(12, entidade.getInep_tipodoc_rec()); // Parâmetro de entrada.
            stmt.setString(13, entidade.getInep_numdoc_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(14, (entidade.getInep_dtpubl_rec() != null ? new java.sql.Timestamp(entidade.getInep_dtpubl_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(15, entidade.getInep_validade_rec()); // Parâmetro de entrada.
            stmt.setString(16, entidade.getInep_numdespacho_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(17, (entidade.getInep_dtdespacho_rec() != null ? new java.sql.Timestamp(entidade.getInep_dtdespacho_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(18, entidade.getInep_diploma_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(19, (entidade.getInep_dtfinal_rec() != null ? new java.sql.Timestamp(entidade.getInep_dtfinal_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(20, entidade.getInep_tipodoc_renov()); // Parâmetro de entrada.
            stmt.setString(21, entidade.getInep_numdoc_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(22, (entidade.getInep_dtpubl_renov() != null ? new java.sql.Timestamp(entidade.getInep_dtpubl_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(23, entidade.getInep_validade_renov()); // Parâmetro de entrada.
            stmt.setString(24, entidade.getInep_numdespacho_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(25, (entidade.getInep_dtdespacho_renov() != null ? new java.sql.Timestamp(entidade.getInep_dtdespacho_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.registerOutParameter(1, Types.VARCHAR); // Mensagem do sistema.
            stmt.registerOutParameter(2, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(3, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(4, Types.NUMERIC); // Parâmetro de saida.
            stmt.registerOutParameter(5, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(6, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(7, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(8, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(9, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(10, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(11, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(12, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(13, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(14, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(15, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(16, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(17, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(18, Types.CHAR); // Parâmetro de saida.
            stmt.registerOutParameter(19, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(20, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(21, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(22, Types.TIMESTAMP); // Parâmetro de saida.
            stmt.registerOutParameter(23, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(24, Types.VARCHAR); // Parâmetro de saida.
            stmt.registerOutParameter(25, Types.TIMESTAMP); // Parâmetro de saida.

            stmt.execute();

            erro = stmt.getString(1);
            // The procedure's values replace every field of entidade, including the key columns,
            // before the removal continues.
            entidade.setCurso(stmt.getString(2)); // Parâmetro de saida.
            entidade.setHabilinep(stmt.getString(3)); // Parâmetro de saida.
            entidade.setNum_func(stmt.getObject(4) == null ? null : stmt.getLong(4)); // Parâmetro de saida.
            entidade.setTitulo(stmt.getString(5)); // Parâmetro de saida.
            entidade.setDescricao(stmt.getString(6)); // Parâmetro de saida.
            entidade.setInep_tipodoc_criacao(stmt.getString(7)); // Parâmetro de saida.
            entidade.setInep_numdoc_criacao(stmt.getString(8)); // Parâmetro de saida.
            entidade.setInep_dtpubl_criacao(stmt.getTimestamp(9)); // Parâmetro de saida.
            entidade.setInep_numdespacho_criacao(stmt.getString(10)); // Parâmetro de saida.
            entidade.setInep_dtdespacho_criacao(stmt.getTimestamp(11)); // Parâmetro de saida.
            entidade.setInep_tipodoc_rec(stmt.getString(12)); // Parâmetro de saida.
            entidade.setInep_numdoc_rec(stmt.getString(13)); // Parâmetro de saida.
            entidade.setInep_dtpubl_rec(stmt.getTimestamp(14)); // Parâmetro de saida.
            entidade.setInep_validade_rec(stmt.getString(15)); // Parâmetro de saida.
            entidade.setInep_numdespacho_rec(stmt.getString(16)); // Parâmetro de saida.
            entidade.setInep_dtdespacho_rec(stmt.getTimestamp(17)); // Parâmetro de saida.
            entidade.setInep_diploma_rec(stmt.getString(18)); // Parâmetro de saida.
            entidade.setInep_dtfinal_rec(stmt.getTimestamp(19)); // Parâmetro de saida.
            entidade.setInep_tipodoc_renov(stmt.getString(20)); // Parâmetro de saida.
            entidade.setInep_numdoc_renov(stmt.getString(21)); // Parâmetro de saida.
            entidade.setInep_dtpubl_renov(stmt.getTimestamp(22)); // Parâmetro de saida.
            entidade.setInep_validade_renov(stmt.getString(23)); // Parâmetro de saida.
            entidade.setInep_numdespacho_renov(stmt.getString(24)); // Parâmetro de saida.
            entidade.setInep_dtdespacho_renov(stmt.getTimestamp(25)); // Parâmetro de saida.

            return erro;
        } catch (final SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePoD(final Ly_habilitacoes entidade) {
        if (!existeEP("a_APoD_LY_HABILITACOES")) {
            return null;
        }

        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HABILITACOES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Post-delete hook with the 25-slot layout. Only the message in slot 1 is read back
            // and entidade is left as it was.

            stmt.setString(1, null);  // Mensagem do sistema.
            stmt.setString(2, entidade.getCurso()); // Parâmetro de entrada.
            stmt.setString(3, entidade.getHabilinep()); // Parâmetro de entrada.
            stmt.setBigDecimal(4, (entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null)); // Parâmetro de entrada.
            stmt.setString(5, entidade.getTitulo()); // Parâmetro de entrada.
            stmt.setString(6, entidade.getDescricao()); // Parâmetro de entrada.
            stmt.setString(7, entidade.getInep_tipodoc_criacao()); // Parâmetro de entrada.
            stmt.setString(8, entidade.getInep_numdoc_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(9, (entidade.getInep_dtpubl_criacao() != null ? new java.sql.Timestamp(entidade.getInep_dtpubl_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(10, entidade.getInep_numdespacho_criacao()); // Parâmetro de entrada.
            stmt.setTimestamp(11, (entidade.getInep_dtdespacho_criacao() != null ? new java.sql.Timestamp(entidade.getInep_dtdespacho_criacao().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(12, entidade.getInep_tipodoc_rec()); // Parâmetro de entrada.
            stmt.setString(13, entidade.getInep_numdoc_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(14, (entidade.getInep_dtpubl_rec() != null ? new java.sql.Timestamp(entidade.getInep_dtpubl_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(15, entidade.getInep_validade_rec()); // Parâmetro de entrada.
            stmt.setString(16, entidade.getInep_numdespacho_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(17, (entidade.getInep_dtdespacho_rec() != null ? new java.sql.Timestamp(entidade.getInep_dtdespacho_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(18, entidade.getInep_diploma_rec()); // Parâmetro de entrada.
            stmt.setTimestamp(19, (entidade.getInep_dtfinal_rec() != null ? new java.sql.Timestamp(entidade.getInep_dtfinal_rec().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(20, entidade.getInep_tipodoc_renov()); // Parâmetro de entrada.
            stmt.setString(21, entidade.getInep_numdoc_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(22, (entidade.getInep_dtpubl_renov() != null ? new java.sql.Timestamp(entidade.getInep_dtpubl_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.setString(23, entidade.getInep_validade_renov()); // Parâmetro de entrada.
            stmt.setString(24, entidade.getInep_numdespacho_renov()); // Parâmetro de entrada.
            stmt.setTimestamp(25, (entidade.getInep_dtdespacho_renov() != null ? new java.sql.Timestamp(entidade.getInep_dtdespacho_renov().getTime()) : null)); // Parâmetro de entrada.
            stmt.registerOutParameter(1, Types.VARCHAR); // Mensagem do sistema.

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (final SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

} // class ServicoHabilitacoesDAOBase
