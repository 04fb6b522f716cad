/*
 * Reads the online options entity and sets its two master password columns. obterOpcoesOnline
 * returns the first OpcoesOnline found by JPQL. alterarSenhaMestre and
 * alterarSenhaMestreVisualizacao follow the same steps. Each validates the plain text, makes sure
 * a Ly_opcoes_online row with key 1 exists, then runs a native UPDATE on that key that passes the
 * value through the database function dbo.Crypt. The row check must come before the UPDATE,
 * because the UPDATE matches by key and would otherwise change nothing.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.util.Validacoes;

@Service("servicoOpcoesOnline")
public class ServicoOpcoesOnlineImpl implements ServicoOpcoesOnline {
    /**
     * Set through setRepositorio and used for the JPQL read and the native UPDATE, while the DAO
     * below lists and inserts rows.
     */
    Repositorio repositorio;

    @Autowired
    ServicoOpcoesOnlineDAO opcoesOnlineDAO;

    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Override
    public OpcoesOnline obterOpcoesOnline() {
        StringBuilder consulta = new StringBuilder("SELECT o FROM OpcoesOnline o");

        // Takes index 0 with no filter or order, so this relies on the table holding a row; the
        // two password methods insert one when the table is empty.
        return (OpcoesOnline) repositorio.buscarJPQL(consulta.toString()).get(0);
    }
    @Override
    public void alterarSenhaMestre(String senhaLimpa) {

        Validacoes.validarCampoObrigatorio(senhaLimpa, "Senha Mestre");


            // A three-character value such as "ab1" fails here, while "ab12" passes.
            if (senhaLimpa.length() < 4) {
                throw new LyceumException(MensagemLyceum.get("ServicoOpcoesOnline.senha.deve.ter.minino.4.caracteres"));
            }

            if (!Validacoes.ehAlphaNumerico(senhaLimpa)) {
                throw new LyceumException(MensagemLyceum.get("ServicoOpcoesOnline.senha.deve.conter.somente.letra.numero"));
            }


            List<Ly_opcoes_online> list= opcoesOnlineDAO.listar();

            // An empty table gets a default row with key 1, the same key the UPDATE targets; "N"
            // fills the column when the new entity leaves it null or empty.
            if(Validacoes.ehNullOuVazio(list)){
                Ly_opcoes_online novo = new Ly_opcoes_online();
                novo.setChave(1L);
                if (Validacoes.ehNullOuVazio(novo.getVol_contrato_antes_inscricao()))
                    novo.setVol_contrato_antes_inscricao("N");

                opcoesOnlineDAO.incluir(novo);

            }

            String sql = "UPDATE LY_OPCOES_ONLINE SET SENHA_MESTRE = dbo.Crypt(:senha) where CHAVE = :chave";

            Map<String,Object> parameters=new HashMap<>();
            // The plain text goes in as a bound parameter rather than being spliced into the SQL
            // string.
            parameters.put("senha",senhaLimpa);
            parameters.put("chave",1);

            repositorio.executaSQL(sql, parameters);

    }


    @Override

    public void alterarSenhaMestreVisualizacao(String senhaLimpa) {

        Validacoes.validarCampoObrigatorio(senhaLimpa, "Senha Mestre Visualização");

        if (senhaLimpa.length() < 4) {
            throw new LyceumException(MensagemLyceum.get("ServicoOpcoesOnline.senha.deve.ter.minino.4.caracteres"));
        }

        if (!Validacoes.ehAlphaNumerico(senhaLimpa)) {
            throw new LyceumException(MensagemLyceum.get("ServicoOpcoesOnline.senha.deve.conter.somente.letra.numero"));
        }


        List<Ly_opcoes_online> list = opcoesOnlineDAO.listar();

        if (Validacoes.ehNullOuVazio(list)) {
            Ly_opcoes_online novo = new Ly_opcoes_online();
            novo.setChave(1L);
            if (Validacoes.ehNullOuVazio(novo.getVol_contrato_antes_inscricao()))
                novo.setVol_contrato_antes_inscricao("N");

            opcoesOnlineDAO.incluir(novo);

        }

        String sql = "UPDATE LY_OPCOES_ONLINE SET SENHA_MESTRE_VISUALIZACAO = dbo.Crypt(:senha) where CHAVE = :chave";

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("senha", senhaLimpa);
        parameters.put("chave", 1);

        repositorio.executaSQL(sql, parameters);

    }
}
